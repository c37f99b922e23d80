package wir.hitex.recycler;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.Glide;

import ir.solrinix.Hi_DrawableTypeRequest;

import java.io.IOException;

@BA.ShortName("Hitex_Glide")
@BA.ActivityObject
public class Hitex_Glide {

    /**
     * Path "http" means FileName is already a URL; the assets folder maps to the unpacked virtual
     * asset when one is set, else to the asset's URI, and any other path is combined with FileName.
     */
    public Hi_DrawableTypeRequest Load(BA ba , String Path , String FileName) throws IOException {
        if(Path.equals(File.getDirAssets())) {
            if (File.virtualAssetsFolder != null) {
                FileName = File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(FileName));
            }
            else FileName = "file:///android_asset/" + FileName;
        }else if(!Path.equals("http")) {
            FileName = File.Combine(Path, FileName);
        }
        return new Hi_DrawableTypeRequest(Glide.with(ba.context).load(FileName));
    }

    /**
     * Clearing the disk cache must run off the main thread, hence the new thread.
     */
    public void ClearDiskCache(final BA ba)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(ba.context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Clearing memory must run on the main thread, so it is posted to the activity.
     */
    public void ClearMemory(final BA ba)
    {
        ba.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(ba.context).clearMemory();
            }
        });
    }
}
