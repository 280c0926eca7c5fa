// Stand-in for the Microsoft VM class com.ms.security.PolicyEngine: there is no Microsoft VM sandbox here, so asserting a permission does nothing.
package com.ms.security;

public class PolicyEngine
{
	public static void assertPermission(PermissionID permission)
	{
	}
}
