package com.genexus.uifactory.awt;

import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IButton;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Push button, the event source of every GX button. A '&' in the caption marks its mnemonic:
 * Alt and that key, pressed anywhere in the window, click the button.
 */
public class AWTButton extends Button implements IButton, AWTComponent
{
	private static boolean mnemonicsOn;
	private char mnemonic;
	private Image image;

	/**
	 * The caption is in the button text colour whatever the form's foreground, as push buttons
	 * on Windows.
	 */
	public AWTButton(String caption)
	{
		setForeground(SystemColor.controlText);
		setCaption(caption);
	}

	/**
	 * Shows caption without its '&', whose next character becomes the mnemonic.
	 */
	void setCaption(String caption)
	{
		mnemonic = mnemonic(caption);
		setLabel(PrivateUtilities.removeMnemonicKey(caption));
		if (mnemonic != 0 && !mnemonicsOn)
		{
			mnemonicsOn = true;
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(new MnemonicKeys()
			{
				protected int mnemonic(Component c)
				{
					return c instanceof AWTButton ? ((AWTButton) c).mnemonic : -1;
				}

				protected void click(Component button)
				{
					((AWTButton) button).click();
				}
			});
		}
	}

	/**
	 * The image drawn over the button face (an image button has no label), or null.
	 */
	void setImage(Image image)
	{
		this.image = image;
		repaint();
	}

	public void paint(Graphics g)
	{
		if (image != null)
			g.drawImage(image, (getWidth() - image.getWidth(this)) / 2, (getHeight() - image.getHeight(this)) / 2, this);
	}

	/**
	 * A click as the mouse gives it (workpanels act on the click through their focus manager)
	 * and the action event GXAsk listens to.
	 */
	private void click()
	{
		requestFocus();
		long now = System.currentTimeMillis();
		dispatchEvent(new MouseEvent(this, MouseEvent.MOUSE_CLICKED, now, 0, getWidth() / 2, getHeight() / 2, 1, false, MouseEvent.BUTTON1));
		dispatchEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getLabel(), now, 0));
	}

	/**
	 * The mnemonic a caption marks: the character after its '&', in upper case, or 0.
	 */
	public static char mnemonic(String caption)
	{
		int amp = caption.indexOf('&');
		return amp >= 0 && amp + 1 < caption.length() ? Character.toUpperCase(caption.charAt(amp + 1)) : 0;
	}

	/**
	 * The key post-processor of a kind of button: Alt and a key, pressed anywhere in the active
	 * window, click there the first showing and enabled button of that kind whose mnemonic the
	 * key is.
	 */
	public static abstract class MnemonicKeys implements KeyEventPostProcessor
	{
		/**
		 * The mnemonic of c when it is a button of the kind, else -1.
		 */
		protected abstract int mnemonic(Component c);

		protected abstract void click(Component button);

		public boolean postProcessKeyEvent(KeyEvent e)
		{
			if (e.getID() != KeyEvent.KEY_PRESSED || e.isConsumed() || (e.getModifiersEx() & (InputEvent.ALT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK)) != InputEvent.ALT_DOWN_MASK)
				return false;
			Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
			Component button = window == null ? null : find(window, (char) e.getKeyCode());
			if (button != null)
			{
				e.consume();
				click(button);
			}
			return button != null;
		}

		private Component find(Container container, char key)
		{
			for (Component c : container.getComponents())
			{
				if (mnemonic(c) == key && c.isShowing() && c.isEnabled())
					return c;
				Component found = c instanceof Container ? find((Container) c, key) : null;
				if (found != null)
					return found;
			}
			return null;
		}
	}
}
