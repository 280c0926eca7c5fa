// Stand-in for the Microsoft VM class com.ms.security.PermissionID: the SYSTEM permission token, which nothing checks here.
package com.ms.security;

public class PermissionID
{
	public static final PermissionID SYSTEM = new PermissionID();
}
