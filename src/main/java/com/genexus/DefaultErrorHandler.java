package com.genexus;

import com.genexus.ui.GUIContext;

/**
 * What a program does with a database error it does not handle itself: the session's user is
 * told, in the user's language, in a message box over the current window, or on the error stream
 * when the program has no window (a server transaction).
 */
public class DefaultErrorHandler
{
	public void handleError(ModelContext context, int remoteHandle)
	{
		LocalUtil localUtil = Application.getConnectionManager(context).getUserInformation(remoteHandle).getLocalUtil();
		String text = localUtil.getMessages().getMessage("runtimedb");
		if (context.getGUIContext() instanceof GUIContext)
			GXutil.msg(((GUIContext) context.getGUIContext()).getWorkpanel(), text);
		else
			System.err.println(text + " (" + remoteHandle + ")");
	}
}
