/*
 * Starts an in-memory LDAP directory with one account and checks that LDAPLogin.login succeeds
 * only with the stored password. The properties name the user, the password, the host on the
 * listener's port and a principal pattern. The user is given in lowercase while the entry's uid is
 * uppercase. The shutdown in finally stops the listener even when an assertion fails.
 */
package com.genexus.distributed;

import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;

public class LDAPLoginTest
{
	@Test
	public void bindsWithTheRightPasswordOnly() throws Exception
	{
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
		server.add("dn: uid=JOHN,dc=example,dc=com", "objectClass: account", "objectClass: simpleSecurityObject", "uid: JOHN", "userPassword: s3cret");
		server.startListening();
		try
		{
			LDAPLogin ldap = new LDAPLogin();
			assertTrue(ldap.login(props("john", "s3cret", server.getListenPort())));
			assertFalse(ldap.login(props("john", "wrong", server.getListenPort())));
			assertFalse(ldap.login(props("john", " ", server.getListenPort())));
		}
		finally
		{
			server.shutDown(true);
		}
	}

	private static Properties props(String user, String password, int port)
	{
		Properties p = new Properties();
		p.put("user", user);
		p.put("password", password);
		p.put("ldapHost", "ldap://localhost:" + port);
		p.put("principal", "uid=<User>,dc=example,dc=com");
		p.put("autentication", "simple");
		return p;
	}
}
