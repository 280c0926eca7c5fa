package com.genexus;

import com.genexus.uifactory.UIFactory;

/**
 * Tells the user of the runtime errors a program cannot get past by itself.
 */
public class ErrorManager
{
	/**
	 * A dialog with the message of messageKey, where the error happened and the error itself, and
	 * the buttons Retry and Quit. Returns 1 for Retry and 2 for Quit; handle and options are not
	 * read.
	 */
	public int runtimeError(int handle, Throwable e, String messageKey, String where, int options)
	{
		Messages messages = Application.getClientMessages();
		String text = messages.getMessage(messageKey) + "\n\n"
			+ PrivateUtilities.removeMnemonicKey(messages.getMessage("err_details")) + ": " + where + "\n" + e;
		return UIFactory.getDialogBox(null, messages.getMessage("runtimeerr"), text,
			PrivateUtilities.removeMnemonicKey(messages.getMessage("err_retry")),
			PrivateUtilities.removeMnemonicKey(messages.getMessage("err_quit")), 2);
	}
}
