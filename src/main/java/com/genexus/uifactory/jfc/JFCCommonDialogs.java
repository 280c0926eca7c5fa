package com.genexus.uifactory.jfc;

import com.genexus.uifactory.awt.AWTCommonDialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.io.File;
import java.util.regex.Pattern;

import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * The common dialogs on Swing, over the active window: files and folders through a JFileChooser,
 * colours through a JColorChooser, the rest as on AWT. Results come back in element 0 of the
 * arrays, left as they are when the dialog is cancelled. A filter reads
 * "description|patterns|description|patterns...", patterns as "*.jpg;*.gif"; the first pair is
 * the one shown first.
 */
class JFCCommonDialogs
{
	/**
	 * dir is the folder to start in, or a file in it, which is then proposed. The button label
	 * and the flags are not used.
	 */
	static void gxselfile(String[] file, String dir, String filter, String title, String button, long flags)
	{
		JFileChooser chooser = chooser(title, dir, filter);
		if (chooser.showOpenDialog(owner()) == JFileChooser.APPROVE_OPTION)
			file[0] = chooser.getSelectedFile().getPath();
	}

	static void gxnewfile(String[] file, String dir, String fileName, String filter, String title)
	{
		JFileChooser chooser = chooser(title, dir, filter);
		if (fileName.trim().length() > 0)
			chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), new File(fileName.trim()).getName()));
		if (chooser.showSaveDialog(owner()) == JFileChooser.APPROVE_OPTION)
			file[0] = chooser.getSelectedFile().getPath();
	}

	/**
	 * The files chosen, none when cancelled.
	 */
	static String[] gxselmulfiles(String dir, String filter, String title, String button, long flags)
	{
		JFileChooser chooser = chooser(title, dir, filter);
		chooser.setMultiSelectionEnabled(true);
		if (chooser.showOpenDialog(owner()) != JFileChooser.APPROVE_OPTION)
			return new String[0];
		File[] files = chooser.getSelectedFiles();
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++)
			names[i] = files[i].getPath();
		return names;
	}

	static void gxselpict(String[] file, String dir, String filter, String unused, String title)
	{
		gxselfile(file, dir, filter, title, "", 0);
	}

	/**
	 * The folder chosen, or the one the chooser shows when none is selected.
	 */
	static void gxseldir(String[] dir, String initialDir, String title)
	{
		JFileChooser chooser = chooser(title, initialDir, "");
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(owner()) == JFileChooser.APPROVE_OPTION)
			dir[0] = (chooser.getSelectedFile() != null ? chooser.getSelectedFile() : chooser.getCurrentDirectory()).getPath();
	}

	private static JFileChooser chooser(String title, String path, String filter)
	{
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(title);
		File start = new File(path.trim());
		if (start.isDirectory())
			chooser.setCurrentDirectory(start);
		else if (path.trim().length() > 0)
			chooser.setSelectedFile(start.getAbsoluteFile());
		String[] parts = filter.split("\\|");
		FileFilter first = null;
		for (int i = 0; i + 1 < parts.length; i += 2)
		{
			final String description = parts[i];
			final Pattern pattern = AWTCommonDialogs.glob(parts[i + 1]);
			FileFilter f = new FileFilter()
			{
				public boolean accept(File file)
				{
					return file.isDirectory() || pattern.matcher(file.getName()).matches();
				}

				public String getDescription()
				{
					return description;
				}
			};
			chooser.addChoosableFileFilter(f);
			if (first == null)
				first = f;
		}
		if (first != null)
		{
			chooser.setAcceptAllFileFilterUsed(false);
			chooser.setFileFilter(first);
		}
		return chooser;
	}

	static void gxselprn(String[] printer)
	{
		AWTCommonDialogs.gxselprn(printer);
	}

	static void gxselfont(String[] name, double[] size, String[] style)
	{
		AWTCommonDialogs.gxselfont(name, size, style);
	}

	/**
	 * Cancelling gives back initialColor.
	 */
	static void gxselcolor(int[] color, int initialColor)
	{
		Color chosen = JColorChooser.showDialog(owner(), "Color", new Color(initialColor));
		color[0] = chosen == null ? initialColor : chosen.getRGB();
	}

	static double gxcalculate()
	{
		return AWTCommonDialogs.gxcalculate();
	}

	/**
	 * The active window, or null.
	 */
	private static Component owner()
	{
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
	}
}
