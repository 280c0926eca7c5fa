/*
 * Checks a login by trying to bind to an LDAP server through JNDI with the credentials held in a
 * Properties map; a successful bind means the login is valid. login reads the host, principal
 * template, authentication type, user and password. It puts the upper-cased user into the
 * principal template through formatPrincipal, and closes the context at once because it is opened
 * only to test the credentials.
 */
package com.genexus.distributed;

import com.genexus.Application;
import com.genexus.LoginValidator;
import com.genexus.PrivateUtilities;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class LDAPLogin implements LoginValidator
{
	
	public LDAPLogin()
	{
	}
	
	private String formatPrincipal(String principal, String user)
	{
		 	// The <User> token in the template is replaced by the user, so uid=<User>,ou=people
		 	// with user JSMITH gives uid=JSMITH,ou=people.
		 	return PrivateUtilities.replaceString(principal, "<User>", user);
	}


	public String getMessage() {
		return Application.getClientMessages().getMessage("err_login_ldap");
	}

	public boolean login(Properties properties)
	{
		// Upper-cases the user inside the caller's Properties, so the caller sees the changed
		// value and the principal built below uses it.
		properties.put("user",((String)properties.get("user")).toUpperCase());
		String host = (String)properties.get("ldapHost");
		String principal = (String)properties.get("principal");
		String authentication = (String)properties.get("autentication");
		String user = (String)properties.get("user");		
		String password =(String)properties.get("password");
		
		boolean valid=false;
		// A blank password returns false before any connection, since LDAP servers may accept an
		// empty password as an anonymous bind.
		if (password.trim().length() == 0)
			return false;
		
		Hashtable env = new Hashtable(5);
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, host);
		env.put(Context.SECURITY_AUTHENTICATION, authentication);
		env.put(Context.SECURITY_PRINCIPAL, formatPrincipal(principal, user));
		env.put(Context.SECURITY_CREDENTIALS, password);

		// Create the initial directory context
		try
		{	DirContext ctx = new InitialDirContext(env);
			// Close the context when we're done
			ctx.close();
			// Getting here means the server accepted the bind.
			valid = true;
		}
		catch (NamingException e)
		{	System.err.println(e);
			// Bad credentials and an unreachable server both raise NamingException, so both give
			// false.
			valid = false;
		}

		return valid;
	}
		

}
