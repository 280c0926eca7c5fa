package com.genexus.uifactory.wfc;

import com.genexus.ResourceReader;
import com.genexus.ui.GXPanel;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Bitmap;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

/**
 * Animated image: the id names a GIF file (extension agif) whose frames are shown in turn, ten a
 * second, until its panel is destroyed.
 */
public class WFCGXImageGIF extends WFCGXImage
{
	private Bitmap[] frames;
	private int frame;
	private Timer timer;

	public WFCGXImageGIF(GXPanel panel, String bitmap, int left, int top, int width, int height)
	{
		super(panel, bitmap, left, top, width, height);
	}

	public synchronized void setBitmap(String bitmap)
	{
		super.setBitmap(bitmap);
		frames = readFrames(bitmap.trim());
		frame = 0;
		if (frames.length > 1 && timer == null)
		{
			timer = new Timer(true);
			timer.schedule(new TimerTask()
			{
				public void run()
				{
					nextFrame();
				}
			}, 100, 100);
			getParent().addOnDestroyHandle(new EventHandler(this, "onDestroy"));
		}
	}

	/**
	 * The panel is gone: the frames stop.
	 */
	public void onDestroy(Object sender, Event e)
	{
		timer.cancel();
	}

	private synchronized void nextFrame()
	{
		if (frames.length > 1)
		{
			frame = (frame + 1) % frames.length;
			image = frames[frame];
			invalidate();
		}
	}

	/**
	 * The frames of the GIF resource or file, none when it cannot be read.
	 */
	private static Bitmap[] readFrames(String name)
	{
		InputStream resource = ResourceReader.getResourceAsStream(name);
		try (InputStream in = resource != null ? resource : new FileInputStream(name))
		{
			ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
			reader.setInput(ImageIO.createImageInputStream(in));
			Bitmap[] frames = new Bitmap[reader.getNumImages(true)];
			for (int i = 0; i < frames.length; i++)
			{
				BufferedImage f = reader.read(i);
				frames[i] = WFCUIFactory.convertAWTImageToWFCImage(f, f.getWidth(), f.getHeight());
			}
			return frames;
		}
		catch (IOException e)
		{
			return new Bitmap[0];
		}
	}
}
