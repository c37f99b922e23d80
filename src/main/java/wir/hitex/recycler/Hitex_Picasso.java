package wir.hitex.recycler;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import com.squareup.picasso.Picasso;

import ir.valrilin.Hi_RequestCreator;

import java.io.IOException;

@BA.ShortName("Hitex_Picasso")
@BA.ActivityObject
public class Hitex_Picasso {

    /**
     * Path "http" loads FileName as a URL, and an asset with no virtual assets folder loads by its
     * URI; otherwise the name resolves to a local file.
     */
    public Hi_RequestCreator Load(BA ba , String Path , String FileName) throws IOException {
        String path = null;
        if(Path.equals(File.getDirAssets())) {
            if (File.virtualAssetsFolder != null) {
                path = File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(FileName));
            }
            else return new Hi_RequestCreator(Picasso.with(ba.context).load("file:///android_asset/" + FileName));
        }else {
            if(Path.equals("http")) return new Hi_RequestCreator(Picasso.with(ba.context).load(FileName));
            else
            {
                path = File.Combine(Path, FileName);
            }
        }

        return new Hi_RequestCreator(Picasso.with(ba.context).load(new java.io.File(path)));
    }
}
