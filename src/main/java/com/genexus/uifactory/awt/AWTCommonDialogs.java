/*
 * Implements the GX common dialogs with plain AWT. File open, save and multi-select go through a
 * FileDialog whose filename filter is built by glob from the first pattern list of the filter. The
 * folder, printer, font, colour and calculator dialogs place AWT controls inside the shared modal
 * OK/Cancel dialog of ask. Every dialog is owned by the Frame that owner() finds above the active
 * window. The calculator evaluates text with a recursive-descent parser (sum, product, factor)
 * that moves one shared cursor array through the string.
 */
package com.genexus.uifactory.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.List;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.regex.Pattern;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

/**
 * The common dialogs on AWT, over the active window. Results come back in element 0 of the
 * arrays, left as they are when the dialog is cancelled. A filter reads
 * "description|patterns|description|patterns...", patterns as "*.jpg;*.gif"; AWT shows the files
 * of the first pair.
 */
public class AWTCommonDialogs
{
	/**
	 * dir is the folder to start in, or a file in it, which is then proposed. The button label
	 * and the flags are not used.
	 */
	static void gxselfile(String[] file, String dir, String filter, String title, String button, long flags)
	{
		// FileDialog is modal, so setVisible blocks until the user closes it; getFile and
		// getDirectory still answer after dispose.
		FileDialog dialog = fileDialog(title, FileDialog.LOAD, dir, filter);
		dialog.setVisible(true);
		dialog.dispose();
		// A null file means the dialog was cancelled, and file[0] keeps the caller's value.
		if (dialog.getFile() != null)
			file[0] = new File(dialog.getDirectory(), dialog.getFile()).getPath();
	}

	static void gxnewfile(String[] file, String dir, String fileName, String filter, String title)
	{
		FileDialog dialog = fileDialog(title, FileDialog.SAVE, dir, filter);
		// Only the name part of fileName is proposed, so "/tmp/report.txt" proposes "report.txt"
		// in the folder chosen from dir.
		if (fileName.trim().length() > 0)
			dialog.setFile(new File(fileName.trim()).getName());
		dialog.setVisible(true);
		dialog.dispose();
		if (dialog.getFile() != null)
			file[0] = new File(dialog.getDirectory(), dialog.getFile()).getPath();
	}

	/**
	 * The files chosen, none when cancelled.
	 */
	static String[] gxselmulfiles(String dir, String filter, String title, String button, long flags)
	{
		FileDialog dialog = fileDialog(title, FileDialog.LOAD, dir, filter);
		dialog.setMultipleMode(true);
		dialog.setVisible(true);
		dialog.dispose();
		// getFiles gives an empty array when nothing was chosen, so a cancel returns a zero-length
		// array.
		File[] files = dialog.getFiles();
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++)
			names[i] = files[i].getPath();
		return names;
	}

	static void gxselpict(String[] file, String dir, String filter, String unused, String title)
	{
		// The unused argument is dropped, and the button label and flags are not passed on.
		gxselfile(file, dir, filter, title, "", 0);
	}

	private static FileDialog fileDialog(String title, int mode, String path, String filter)
	{
		FileDialog dialog = new FileDialog(owner(), title, mode);
		// A blank path gives a File that is not a directory, and the empty-length check below then
		// leaves the dialog's start folder unset.
		File start = new File(path.trim());
		if (start.isDirectory())
			dialog.setDirectory(start.getPath());
		else if (path.trim().length() > 0)
		{
			// getAbsoluteFile resolves a relative name against the working directory, so "pic.jpg"
			// starts there with pic.jpg proposed.
			dialog.setDirectory(start.getAbsoluteFile().getParent());
			dialog.setFile(start.getName());
		}
		// The '|' is escaped because split takes a regex. For "Images|*.jpg;*.gif|All|*.*" only
		// parts[1] = "*.jpg;*.gif" is used, and a filter with no '|' installs no filter.
		String[] parts = filter.split("\\|");
		if (parts.length > 1)
		{
			final Pattern pattern = glob(parts[1]);
			dialog.setFilenameFilter(new FilenameFilter()
			{
				public boolean accept(File folder, String name)
				{
					// Directories always pass so the user can still move between folders.
					return pattern.matcher(name).matches() || new File(folder, name).isDirectory();
				}
			});
		}
		return dialog;
	}

	/**
	 * Names that match one of the ';'-separated patterns, letter case aside; "*.*" matches all.
	 */
	public static Pattern glob(String patterns)
	{
		StringBuilder regex = new StringBuilder();
		for (String pattern : patterns.split(";"))
		{
			if (regex.length() > 0)
				regex.append('|');
			// "*.*" is turned into "*" so names with no dot also match. Every other character
			// except '*' and '?' is quoted, so regex symbols in a name such as '+' or '[' stay
			// literal; "*.jpg" becomes ".*" followed by the quoted ".jpg".
			for (char c : (pattern.trim().equals("*.*") ? "*" : pattern.trim()).toCharArray())
				regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		}
		// Case-insensitive, so "PHOTO.JPG" matches "*.jpg".
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
	}

	/**
	 * A folder picker: a double click enters a folder (".." the parent); OK gives the folder
	 * selected, or the one listed when none is.
	 */
	static void gxseldir(String[] dir, String initialDir, String title)
	{
		// A blank initialDir resolves to the working directory.
		final TextField path = new TextField(new File(initialDir.trim()).getAbsolutePath(), 40);
		final List folders = new List(12);
		ActionListener list = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// One listener serves three triggers. The null call at setup only fills the list,
				// a double click on a list item enters that folder, and Enter in the text field
				// relists whatever path was typed.
				if (e != null && e.getSource() == folders)
					path.setText(folder(path.getText(), e.getActionCommand()));
				// ".." is always the first row so the parent stays reachable. listFiles gives null
				// for a missing or unreadable path, leaving ".." alone.
				folders.removeAll();
				folders.add("..");
				File[] inside = new File(path.getText()).listFiles();
				if (inside != null)
				{
					Arrays.sort(inside);
					for (File folder : inside)
						if (folder.isDirectory())
							folders.add(folder.getName());
				}
			}
		};
		// Fills the list once before the listener is registered on the controls.
		list.actionPerformed(null);
		folders.addActionListener(list);
		path.addActionListener(list);
		Panel content = new Panel(new BorderLayout());
		content.add(path, BorderLayout.NORTH);
		content.add(folders, BorderLayout.CENTER);
		if (ask(title, content))
			dir[0] = folders.getSelectedItem() == null ? path.getText() : folder(path.getText(), folders.getSelectedItem());
	}

	private static String folder(String dir, String name)
	{
		// normalize folds "..": with dir "/home/a" and name "..", the result is "/home".
		return new File(dir, name).toPath().toAbsolutePath().normalize().toString();
	}

	/**
	 * The printer chosen among the print services, the default one selected first.
	 */
	public static void gxselprn(String[] printer)
	{
		List printers = new List(8);
		// The default service may be null when none is set, and the match below is by name.
		PrintService standard = PrintServiceLookup.lookupDefaultPrintService();
		for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null))
		{
			printers.add(service.getName());
			if (standard != null && service.getName().equals(standard.getName()))
				printers.select(printers.getItemCount() - 1);
		}
		// A cancel, or OK with no row selected, leaves printer[0] unchanged.
		if (ask("Printer", printers) && printers.getSelectedItem() != null)
			printer[0] = printers.getSelectedItem();
	}

	/**
	 * Font name, size in points and style as the letters B, I, U and S.
	 */
	public static void gxselfont(String[] name, double[] size, String[] style)
	{
		Choice family = new Choice();
		for (String font : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames())
			family.add(font);
		// Choice.select(String) does nothing for a name not in the list, so the first family
		// (selected on add) stays selected.
		family.select(name[0]);
		Choice points = new Choice();
		for (String p : "8 9 10 11 12 14 16 18 20 24 28 36 48 72".split(" "))
			points.add(p);
		points.select("10");
		// stripTrailingZeros makes 12.0 read "12" so it matches a list entry. A size of 10.5 gives
		// "10.5", which is appended and selected. A size of 0 or below keeps the "10" chosen
		// above.
		String current = BigDecimal.valueOf(size[0]).stripTrailingZeros().toPlainString();
		points.select(current);
		if (size[0] > 0 && !current.equals(points.getSelectedItem()))
		{
			points.add(current);
			points.select(current);
		}
		Checkbox[] styles = { new Checkbox("Bold"), new Checkbox("Italic"), new Checkbox("Underline"), new Checkbox("Strikeout") };
		for (int i = 0; i < styles.length; i++)
			styles[i].setState(style[0].indexOf("BIUS".charAt(i)) >= 0);
		Panel content = new Panel(new FlowLayout(FlowLayout.LEFT));
		content.add(family);
		content.add(points);
		for (Checkbox c : styles)
			content.add(c);
		if (ask("Font", content))
		{
			name[0] = family.getSelectedItem();
			// Every item in points is a numeric string, so this parse cannot fail.
			size[0] = Double.parseDouble(points.getSelectedItem());
			// The style is rebuilt in BIUS order, whatever order the input used.
			style[0] = "";
			for (int i = 0; i < styles.length; i++)
				if (styles[i].getState())
					style[0] += "BIUS".charAt(i);
		}
	}

	/**
	 * Red, green and blue bars over a sample; cancelling gives back initialColor.
	 */
	static void gxselcolor(int[] color, int initialColor)
	{
		// new Color(int) takes only the low 24 bits as RGB and ignores any alpha byte.
		Color start = new Color(initialColor);
		final Panel sample = new Panel();
		sample.setBackground(start);
		sample.setPreferredSize(new Dimension(240, 48));
		final Scrollbar[] rgb = new Scrollbar[3];
		AdjustmentListener change = new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				sample.setBackground(new Color(rgb[0].getValue(), rgb[1].getValue(), rgb[2].getValue()));
			}
		};
		int[] values = { start.getRed(), start.getGreen(), start.getBlue() };
		Panel bars = new Panel(new GridLayout(0, 1, 0, 4));
		for (int i = 0; i < rgb.length; i++)
		{
			// With a visible amount of 1 and a maximum of 256, each bar reaches values 0 to 255.
			rgb[i] = new Scrollbar(Scrollbar.HORIZONTAL, values[i], 1, 0, 256);
			rgb[i].addAdjustmentListener(change);
			bars.add(rgb[i]);
		}
		Panel content = new Panel(new BorderLayout(0, 8));
		content.add(bars, BorderLayout.NORTH);
		content.add(sample, BorderLayout.CENTER);
		// getRGB includes an opaque alpha byte, so pure red comes back as 0xFFFF0000.
		color[0] = ask("Color", content) ? sample.getBackground().getRGB() : initialColor;
	}

	/**
	 * A calculator: Enter works out the expression typed (numbers, + - * / and parentheses); OK
	 * gives its value, Cancel 0.
	 */
	public static double gxcalculate()
	{
		final TextField expression = new TextField(24);
		expression.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// Replaces the text with its value so it can be edited further, e.g. "2*(3+4)"
					// becomes "14". A division by zero gives an infinity that BigDecimal.valueOf
					// rejects with NumberFormatException, so that case beeps as well and leaves
					// the text as typed.
					expression.setText(BigDecimal.valueOf(evaluate(expression.getText())).stripTrailingZeros().toPlainString());
				}
				catch (NumberFormatException x)
				{
					Toolkit.getDefaultToolkit().beep();
				}
			}
		});
		// OK evaluates whatever text is in the field, whether it is still an expression or already
		// a result.
		if (!ask("Calculator", expression))
			return 0;
		try
		{
			return evaluate(expression.getText());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * NumberFormatException when the expression is not well formed.
	 */
	static double evaluate(String expression)
	{
		// The cursor sits in a one-element array so the recursive methods can all advance the same
		// position.
		int[] at = { 0 };
		double value = sum(expression, at);
		// Any leftover input fails, e.g. "2 3" or "2)".
		if (peek(expression, at) != 0)
			throw new NumberFormatException(expression);
		return value;
	}

	private static char peek(String s, int[] at)
	{
		while (at[0] < s.length() && s.charAt(at[0]) == ' ')
			at[0]++;
		// A 0 char stands for the end of the input.
		return at[0] < s.length() ? s.charAt(at[0]) : 0;
	}

	private static double sum(String s, int[] at)
	{
		double value = product(s, at);
		// The loop makes the operators left-associative: "8-3-2" is (8-3)-2 = 3.
		while (peek(s, at) == '+' || peek(s, at) == '-')
			value += s.charAt(at[0]++) == '+' ? product(s, at) : -product(s, at);
		return value;
	}

	private static double product(String s, int[] at)
	{
		double value = factor(s, at);
		while (peek(s, at) == '*' || peek(s, at) == '/')
			value = s.charAt(at[0]++) == '*' ? value * factor(s, at) : value / factor(s, at);
		return value;
	}

	private static double factor(String s, int[] at)
	{
		// Unary minus recurses, so "--2" is 2 and "-2*3" is -6.
		if (peek(s, at) == '-')
		{
			at[0]++;
			return -factor(s, at);
		}
		if (peek(s, at) == '(')
		{
			at[0]++;
			double value = sum(s, at);
			// An unclosed "(" is rejected.
			if (peek(s, at) != ')')
				throw new NumberFormatException(s);
			at[0]++;
			return value;
		}
		int start = at[0];
		while (at[0] < s.length() && (Character.isDigit(s.charAt(at[0])) || s.charAt(at[0]) == '.'))
			at[0]++;
		// The number is a run of digits and dots. An empty run, as in "2+", or "1.2.3" makes
		// parseDouble throw NumberFormatException.
		return Double.parseDouble(s.substring(start, at[0]));
	}

	/**
	 * Shows content in a modal dialog with OK and Cancel; true for OK.
	 */
	private static boolean ask(String title, Component content)
	{
		// The modal dialog makes setVisible below block until close disposes it. ok is an array so
		// the anonymous listener can set it.
		final Dialog dialog = new Dialog(owner(), title, true);
		final boolean[] ok = new boolean[1];
		final Button accept = new Button("OK");
		ActionListener close = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Only OK sets the flag; Cancel and closing the window both return false.
				if (e.getSource() == accept)
					ok[0] = true;
				dialog.dispose();
			}
		};
		accept.addActionListener(close);
		Button cancel = new Button("Cancel");
		cancel.addActionListener(close);
		Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(accept);
		buttons.add(cancel);
		dialog.add(content, BorderLayout.CENTER);
		dialog.add(buttons, BorderLayout.SOUTH);
		dialog.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				dialog.dispose();
			}
		});
		dialog.pack();
		// With a null owner the dialog is centred on the screen.
		dialog.setLocationRelativeTo(dialog.getOwner());
		dialog.setVisible(true);
		return ok[0];
	}

	/**
	 * The frame of the active window, or null.
	 */
	private static Frame owner()
	{
		Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		// Walks up through the owning windows to the first Frame, which the Dialog and FileDialog
		// constructors used here accept. The result is null when there is no active window or no
		// Frame above it.
		while (window != null && !(window instanceof Frame))
			window = window.getOwner();
		return (Frame) window;
	}
}
