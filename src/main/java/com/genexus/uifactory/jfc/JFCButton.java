package com.genexus.uifactory.jfc;

import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IButton;
import com.genexus.uifactory.awt.AWTComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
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
		int amp = caption.indexOf('&');
		mnemonic = amp >= 0 && amp + 1 < caption.length() ? Character.toUpperCase(caption.charAt(amp + 1)) : 0;
		setText(PrivateUtilities.removeMnemonicKey(caption));
		setDisplayedMnemonicIndex(mnemonic != 0 ? amp : -1);
		if (mnemonic != 0 && !mnemonicsOn)
		{
			mnemonicsOn = true;
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(JFCButton::mnemonicPressed);
		}
	}

	/**
	 * The image shown instead of a caption, or null.
	 */
	void setImage(Image image)
	{
		setIcon(image == null ? null : new ImageIcon(image));
	}

	private static boolean mnemonicPressed(KeyEvent e)
	{
		if (e.getID() != KeyEvent.KEY_PRESSED || e.isConsumed() || (e.getModifiersEx() & (InputEvent.ALT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)) != InputEvent.ALT_DOWN_MASK)
			return false;
		Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		JFCButton button = window == null ? null : find(window, (char) e.getKeyCode());
		if (button != null)
		{
			e.consume();
			long now = System.currentTimeMillis();
			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, button.getWidth() / 2, button.getHeight() / 2, 1, false, MouseEvent.BUTTON1));
			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, now, 0, button.getWidth() / 2, button.getHeight() / 2, 1, false, MouseEvent.BUTTON1));
		}
		return button != null;
	}

	private static JFCButton find(Container container, char key)
	{
		for (Component c : container.getComponents())
		{
			if (c instanceof JFCButton && ((JFCButton) c).mnemonic == key && c.isShowing() && c.isEnabled())
				return (JFCButton) c;
			JFCButton found = c instanceof Container ? find((Container) c, key) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
