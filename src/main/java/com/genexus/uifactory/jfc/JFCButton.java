package com.genexus.uifactory.jfc;

import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IButton;
import com.genexus.uifactory.awt.AWTButton;
import com.genexus.uifactory.awt.AWTComponent;

import java.awt.Component;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Push button, the event source of every GX button. A '&' in the caption marks its mnemonic:
 * Alt and that key, pressed anywhere in the window, click the button as the mouse does, so that
 * workpanels, which act on the mouse release, see it too.
 */
public class JFCButton extends JButton implements IButton, AWTComponent
{
	private static boolean mnemonicsOn;
	private char mnemonic;

	public JFCButton(String caption)
	{
		setMargin(new Insets(2, 2, 2, 2));
		setCaption(caption);
	}

	/**
	 * Shows caption without its '&', whose next character becomes the (underlined) mnemonic.
	 */
	void setCaption(String caption)
	{
		mnemonic = AWTButton.mnemonic(caption);
		setText(PrivateUtilities.removeMnemonicKey(caption));
		setDisplayedMnemonicIndex(mnemonic != 0 ? caption.indexOf('&') : -1);
		if (mnemonic != 0 && !mnemonicsOn)
		{
			mnemonicsOn = true;
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(new AWTButton.MnemonicKeys()
			{
				protected int mnemonic(Component c)
				{
					return c instanceof JFCButton ? ((JFCButton) c).mnemonic : -1;
				}

				protected void click(Component button)
				{
					((JFCButton) button).click();
				}
			});
		}
	}

	/**
	 * The image shown instead of a caption, or null.
	 */
	void setImage(Image image)
	{
		setIcon(image == null ? null : new ImageIcon(image));
	}

	/**
	 * A press and a release of the mouse in the middle.
	 */
	private void click()
	{
		long now = System.currentTimeMillis();
		dispatchEvent(new MouseEvent(this, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, getWidth() / 2, getHeight() / 2, 1, false, MouseEvent.BUTTON1));
		dispatchEvent(new MouseEvent(this, MouseEvent.MOUSE_RELEASED, now, 0, getWidth() / 2, getHeight() / 2, 1, false, MouseEvent.BUTTON1));
	}
}
