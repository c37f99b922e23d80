/*
 * Checks the Hitex_Glide and Hitex_Picasso wrappers against four sources: a PNG served by an
 * in-process HttpServer, files written to the activity's files directory, a missing file, and an
 * asset. setUp builds a fresh BA, the files and the server for each test, and tearDown stops the
 * server. Loads finish off the main thread and are delivered through the paused main looper, so
 * assertions after a load go through drainUntil. Blocking GetBitmap calls run through
 * inBackground.
 */
package wir.hitex.recycler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Base64;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedLooper;

/** Hitex_Glide and Hitex_Picasso: a red 8x6 PNG from a local server and from a file; a 1x1 GIF file; an asset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Hitex_ImagesTest {
	BA ba;
	String dir, url;
	HttpServer server;
	/**
	 * The placeholder and error bitmaps have different sizes and colours, and identity checks tell
	 * them apart from each other and from loaded images.
	 */
	CanvasWrapper.BitmapWrapper placeholder = bitmap(3, 3, Color.GRAY), error = bitmap(4, 4, Color.BLACK);

	@Before
	public void setUp() throws Exception {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		ba = new BA(act, null, null, "", "test");
		dir = act.getFilesDir().toString();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The same red 8x6 PNG bytes are written to disk and served over HTTP.
		bitmap(8, 6, Color.RED).getObject().compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] bytes = png.toByteArray();
		Files.write(Paths.get(dir, "red.png"), bytes);
		Files.write(Paths.get(dir, "dot.gif"), Base64.decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7", 0));
		// Port 0 lets the system choose a free port, and the URL is built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// Every path returns the PNG bytes with their exact length.
			ex.sendResponseHeaders(200, bytes.length);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/red.png";
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void glideLoadsWithBitmapOptions() throws Exception {
		Hitex_Glide glide = new Hitex_Glide();
		ImageViewWrapper web = view(), missing = view(), asset = view();
		// After a single idle the network load has not finished, so the placeholder is showing.
		glide.Load(ba, "http", url).AsBitmap().Placeholder(placeholder).Error(error).DontAnimate().CenterCrop().Into(web);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(placeholder.getObject(), bitmapOf(web));
		glide.Load(ba, dir, "missing.png").AsBitmap().Placeholder(placeholder).Error(error).Into(missing);
		glide.Load(ba, File.getDirAssets(), "header.jpg").AsBitmap().FallBack(placeholder).Into(asset);
		drainUntil(() -> bitmapOf(web) != placeholder.getObject() && bitmapOf(missing) == error.getObject()
				&& bitmapOf(asset) != null);
		// The image is solid red, so after centre-cropping any pixel inside the view is red.
		assertEquals(Color.RED, bitmapOf(web).getPixel(5, 5));
		assertNotSame(placeholder.getObject(), bitmapOf(asset));
	}

	@Test
	public void glideGifBitmapAndCaches() throws Exception {
		Hitex_Glide glide = new Hitex_Glide();
		ImageViewWrapper gif = view();
		glide.Load(ba, dir, "dot.gif").AsGif().into(gif);
		drainUntil(() -> gif.getObject().getDrawable() instanceof GifDrawable);
		// GetBitmap blocks, so it runs off the main thread while drainUntil keeps the main looper
		// moving.
		Bitmap small = inBackground(() -> glide.Load(ba, dir, "red.png").AsBitmap().GetBitmap(4, 3).getObject());
		assertEquals(Color.RED, small.getPixel(1, 1));
		assertEquals(1, inBackground(() -> glide.Load(ba, dir, "dot.gif").AsGif().GetBitmap(1, 1).getObject()).getWidth());

		java.io.File cache = new java.io.File(ba.context.getCacheDir(), "image_manager_disk_cache");
		assertTrue(cache.list().length > 1);
		// Clearing the disk cache may finish later, so the check polls until the directory is gone
		// or holds at most one entry.
		glide.ClearDiskCache(ba);
		drainUntil(() -> !cache.exists() || cache.list().length <= 1);
		// A 10x10 bitmap is placed in the pool, and ClearMemory must empty the pool so that get
		// returns null.
		Glide.get(ba.context).getBitmapPool().put(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		glide.ClearMemory(ba);
		assertNull(Glide.get(ba.context).getBitmapPool().get(10, 10, Bitmap.Config.ARGB_8888));
	}

	@Test
	public void picassoLoadsWithRequestOptions() throws Exception {
		Hitex_Picasso picasso = new Hitex_Picasso();
		ImageViewWrapper web = view(), missing = view(), asset = view();
		picasso.Load(ba, File.getDirAssets(), "header.jpg").Into(asset);
		picasso.Load(ba, "http", url).Resize(4, 3).CenterCrop().Placeholder(placeholder).Error(error).NoFade().Into(web);
		assertSame(placeholder.getObject(), bitmapOf(web));
		picasso.Load(ba, dir, "missing.png").Error(error).Into(missing);
		drainUntil(() -> bitmapOf(web) != placeholder.getObject() && bitmapOf(missing) == error.getObject() && bitmapOf(asset) != null);
		// Resize(4, 3) produces a width of 4, even though the view is 40 wide.
		assertEquals(4, bitmapOf(web).getWidth());
		CanvasWrapper.BitmapWrapper turned = inBackground(() -> picasso.Load(ba, dir, "red.png").Rotate(90).getBitmap());
		// Rotate(90) swaps the 8x6 source into a 6x8 result.
		assertEquals(6, turned.getWidth());
		assertEquals(8, turned.getHeight());
	}

	private static CanvasWrapper.BitmapWrapper bitmap(int w, int h, int color) {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.setObject(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
		b.getObject().eraseColor(color);
		return b;
	}

	private ImageViewWrapper view() {
		ImageViewWrapper iv = new ImageViewWrapper();
		// The 40x30 size gives the loaders a target size to scale into.
		iv.Initialize(ba, "iv");
		iv.setWidth(40);
		iv.setHeight(30);
		return iv;
	}

	private static Bitmap bitmapOf(ImageViewWrapper iv) {
		Drawable d = iv.getObject().getDrawable();
		// Returns null for any other drawable, for example a GifDrawable or no drawable at all.
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	private static <T> T inBackground(Callable<T> task) throws Exception {
		Future<T> f = Executors.newSingleThreadExecutor().submit(task);
		drainUntil(f::isDone);
		return f.get();
	}

	/**
	 * Runs up to 100 rounds, each polling for up to 100 ms of real time and then advancing the
	 * looper clock 100 ms. The final assert fails the test if the condition still does not hold.
	 */
	private static void drainUntil(Callable<Boolean> done) throws Exception {
		ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 100 && !done.call(); i++) {
			main.poll(100);
			main.idleFor(Duration.ofMillis(100)); // moves the clock for delayed posts
		}
		assertTrue(done.call());
	}
}
