/*
 * Cuts the path in p1[0] back to its folder, keeping the last backslash: "C:\a\b.txt" becomes
 * "C:\a\", and a name without a backslash becomes "".
 */
package com.genexus.gx.deployment;

import com.genexus.ModelContext;

public class getpath 
{
	public getpath(int remoteHandle, ModelContext context)
	{
	}
	
	public void execute (String p1[])
	{
	String car;
	car=p1[0];
	if (car.lastIndexOf('\\') < 0)
		car="";
	else
		car=(new StringBuffer()).append(car.substring(0,car.lastIndexOf('\\'))).append("\\").toString();
	p1[0]=car;	
	}
	
}
