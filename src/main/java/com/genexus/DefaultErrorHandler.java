package com.genexus;

/**
 * What a program does with a database error it does not handle itself: the session's user is
 * told, in the user's language, on the error stream.
 */
public class DefaultErrorHandler
{
	public void handleError(ModelContext context, int remoteHandle)
	{
		LocalUtil localUtil = Application.getConnectionManager(context).getUserInformation(remoteHandle).getLocalUtil();
		System.err.println(localUtil.getMessages().getMessage("runtimedb") + " (" + remoteHandle + ")");
	}
}
