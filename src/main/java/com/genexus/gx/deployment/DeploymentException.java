/*
 * Exception whose message may come with the object or the class that raised it; whichever sender
 * field goes unused stays null.
 */
package com.genexus.gx.deployment;

public class DeploymentException extends Exception
{
	public Object sender;
	public Class senderClass;
	public DeploymentException(String s)
	{
		super(s);
	}
	public DeploymentException(String s, Class sender)
	{
		super(s);
		this.senderClass = sender;
	}
	public DeploymentException(String s, Object sender)
	{
		super(s);
		this.sender = sender;
	}
}
