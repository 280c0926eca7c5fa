package com.genexus;

import com.genexus.gx.deployment.OrderedParseINI;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The [Client] section of a model's client.cfg, read as a resource of the model's classes, so it
 * lies in the model's package directory (or jar). An absent key, or client.cfg, gives 0, "" or
 * false, English and remote admin port 1999.
 */
public class ClientPreferences extends Preferences
{
	/** Preferences already read, by package name. */
	private static Hashtable cache = new Hashtable();

	private LocalUtil localUtil;

	private ClientPreferences(OrderedParseINI ini)
	{
		super(ini, "Client");
	}

	/**
	 * The preferences of the package of resourceClass, read once until resetPreferences.
	 */
	static synchronized ClientPreferences getInstance(Class resourceClass)
	{
		String name = resourceClass.getName();
		String pkg = name.substring(0, name.lastIndexOf('.') + 1);
		ClientPreferences prefs = (ClientPreferences) cache.get(pkg);
		if (prefs == null)
		{
			try (InputStream in = resourceClass.getResourceAsStream("client.cfg"))
			{
				prefs = new ClientPreferences(in == null ? new OrderedParseINI() : new OrderedParseINI(in));
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
			cache.put(pkg, prefs);
		}
		return prefs;
	}

	/**
	 * Forgets every client.cfg read, so the next use reads them again.
	 */
	public static synchronized void resetPreferences()
	{
		cache.clear();
	}

	/**
	 * The client's locale: DECIMAL_POINT, DATE_FORMAT ("MDY", "DMY", "YMD"), TIME_FORMAT
	 * ("HH:mm:ss" or "hh:mm:ss a"), FIRST_YEAR (of the two-digit-year window) and LANGUAGE.
	 */
	synchronized LocalUtil getLocalUtil()
	{
		if (localUtil == null)
			localUtil = new LocalUtil(getProperty("DECIMAL_POINT", ".").charAt(0), getProperty("DATE_FORMAT", "MDY"),
				getProperty("TIME_FORMAT", "HH:mm:ss"), getInt("FIRST_YEAR", 40), isoLanguage(getLANGUAGE()));
		return localUtil;
	}

	/**
	 * The two-letter code of a three-letter language code such as "eng" or "spa", which is how
	 * client.cfg names languages; the message bundles go by the two-letter one.
	 */
	private static String isoLanguage(String language)
	{
		String[] codes = Locale.getISOLanguages();
		for (int i = 0; i < codes.length; i++)
			if (new Locale(codes[i]).getISO3Language().equalsIgnoreCase(language))
				return codes[i];
		return language;
	}

	String getGXDB_LOCATION()
	{
		return getProperty("GXDB_LOCATION", "");
	}

	/**
	 * Where the name service of the application servers answers: "host" or "host:port".
	 */
	public String getNAME_HOST()
	{
		return getProperty("NAME_HOST", "");
	}

	public String getPACKAGE()
	{
		return getProperty("PACKAGE", "");
	}

	public String getNAME_SPACE()
	{
		return getProperty("NAME_SPACE", "");
	}

	/** 11 for WinForms, 12 for WebForms. */
	public int getGENERATOR_NUM()
	{
		return getInt("GENERATOR_NUM", 0);
	}

	public int getMODEL_NUM()
	{
		return getInt("MODEL_NUM", 0);
	}

	public String getLANGUAGE()
	{
		return getProperty("LANGUAGE", "eng");
	}

	public String getModelLANGUAGE()
	{
		return getProperty("ModelLANGUAGE", getLANGUAGE());
	}

	/** 0 for two tiers; otherwise the protocol code of the application server. */
	public byte getREMOTE_CALLS()
	{
		return (byte) getInt("REMOTE_CALLS", 0);
	}

	public int getRemoteAdminPort()
	{
		return getInt("RemoteAdminPort", 1999);
	}

	/** 0 the best toolkit found, 1 AWT, 2 Swing, 3 WFC. */
	public int getPREFERRED_UI()
	{
		return getInt("PREFERRED_UI", 0);
	}

	public int getJFC_LF()
	{
		return getInt("JFC_LF", 0);
	}

	public boolean getMDI_FORMS()
	{
		return getInt("MDI_FORMS", 0) != 0;
	}

	public byte getFIELD_EXIT()
	{
		return (byte) getInt("FIELD_EXIT", 0);
	}

	public int getESCAPE_FUNCTION()
	{
		return getInt("ESCAPE_FUNCTION", 0);
	}

	/** The key code that refreshes a workpanel (116 is F5); 0 for none. */
	public int getKEY_REFRESH()
	{
		return getInt("KEY_REFRESH", 0);
	}

	public int getIMAGE_SUBST()
	{
		return getInt("IMAGE_SUBST", 0);
	}

	public boolean getFC_READONLY()
	{
		return getInt("FC_READONLY", 0) != 0;
	}

	public boolean getODBC_CALLS()
	{
		return getInt("ODBC_CALLS", 0) != 0;
	}
}
