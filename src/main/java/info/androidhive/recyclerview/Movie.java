/*
 * Mutable holder for one list item: title and genre strings, an image and a return value kept as
 * untyped Object so any value fits, and a checked flag, each read and written through its own
 * getter and setter.
 */
package info.androidhive.recyclerview;

public class Movie {
    String title, genre;
    private Object Image;
    private Object ReturnValue;
    /**
     * Neither constructor sets this flag, so it starts false until setChecked is called.
     */
    private boolean Checked;

	/**
	 * Leaves every field at its default: null strings and objects, and a false flag.
	 */
	public Movie() {
	}
    public Movie(String title, String genre, Object Image,Object rtnval) {

        this.title = title;
        this.genre = genre;
        this.Image = Image;
        this.ReturnValue=rtnval;

    }
public boolean getChecked()
{
    return this.Checked;
}
    public void setChecked(boolean value)
    {
        this.Checked= value;
    }

	public Object getReturnValue() {
		return ReturnValue;
	}

	public void setReturnValue(Object returnValue) {
		ReturnValue = returnValue;
	}

	public Object getImage() {
		return Image;
	}
        public String getTitle()
        {
                return title;
        }
        public void setTitle(String title)
        {
           this.title=title;
        }
	public void setImage(Object image) {
		this.Image = image;
	}

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

   
}
