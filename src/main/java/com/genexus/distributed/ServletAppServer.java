/*
 * Runs an application server behind an HTTP servlet. init finds a configuration file, reads its
 * preferences and builds either a stateful or a stateless server. doPost passes each request body
 * to that server and packs the reply, or any error, into a GXParameterPacker stream, while doGet
 * renders a status page. All state is static and shared across instances and requests. A failure
 * in init is not thrown but kept in initializationError, which every later POST returns to the
 * client as an error packet.
 */
package com.genexus.distributed;

import com.genexus.GXParameterPacker;
import com.genexus.PrivateUtilities;
import com.genexus.distributed.stateless.server.IServletApplicationServer;
import com.genexus.distributed.stateless.server.IStatelessNativeFunctions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class ServletAppServer extends HttpServlet
{
	// Configuration File:
	// if servlet parameter "configurationFile=<cfgfile>" defined then serverCfgFile = <cfgfile>
	// else 
	//   if file "<ServletContext>/WEB-INF/classes/server.cfg" exists then serverCfgFile = "<ServletContext>/WEB-INF/classes/server.cfg"   
	//   else serverCfgFile = "server.cfg"
	//--------------------------------------------------------------------------
	private static IServletApplicationServer appServer = null;
	/**
	 * Counts POST requests; it is raised under the class lock and shown on the status page only in
	 * debug mode.
	 */
	private static int timesServed = 0;
	private static boolean DEBUG = false;
	private static String configurationFile = null;
	/**
	 * Holds whatever init threw; doPost rethrows it so each client receives the error.
	 */
	private static Throwable initializationError = null;
	/**
	 * Stays -1, with hasRemoteAdmin false, until setRemotePort runs; in this class that happens
	 * only when init starts remote administration.
	 */
	private static int remotePort = -1;
	private static boolean hasRemoteAdmin = false;

	/**
	 * Estabiliza el puerto donde escucha.
	 * @param rmiPort Puerto de administración remota.
	 */
	public static synchronized void setRemotePort(int rmiPort)
	{
		remotePort = rmiPort;
		hasRemoteAdmin = true;
	}


	public static boolean hasRemoteAdmin()
	{
		return hasRemoteAdmin;
	}


	/**
	 * Obtiene el puerto donde escucha (para tareas de administración)
	 * @return Puerto de administración remota.
	 */
	public static int getRemotePort()
	{
		return remotePort;
	}
	

	public void init(ServletConfig config)
	{
		// Catches every Throwable so the container never sees an init failure; the error is stored
		// instead.
		try
		{	configurationFile = config.getInitParameter("configurationFile");

			// If servlet parameter "configurationFile" not defined and file WEB-INF/classes/server.cfg
			// exists then configuration file is WEB-INF/classes/server.cfg
			if (configurationFile == null)
			{	try
				{	String contextPath = config.getServletContext().getRealPath("/");
					// getRealPath returns null when the web application is not unpacked on disk,
					// and the finally block then falls back to server.cfg.
					if (contextPath != null)
					{	if (!contextPath.endsWith(File.separator))
							contextPath = contextPath+File.separator;
						// With context path /srv/app this gives
						// /srv/app/WEB-INF/classes/server.cfg.
						String cfgFile = contextPath+"WEB-INF"+File.separator+"classes"+File.separator+"server.cfg";
						File file = new File(cfgFile);
						if (file.isFile())
								configurationFile = cfgFile;
					}
				}
				finally
				{	if (configurationFile == null)
						configurationFile = "server.cfg";
				}
			}

			String debugOption = config.getInitParameter("debug");
			// Only "true", ignoring case and surrounding spaces, turns debug on; a missing or any
			// other value leaves it off.
			DEBUG = debugOption != null && debugOption.trim().equalsIgnoreCase("True");

			if (DEBUG)
			{   System.out.println("CFG File: "+configurationFile);
			}

			int serverProtocol=0;
			boolean isNameServer=false;
			String location="";
			String nameHost="";
			boolean remoteAdmin=false;
			int remoteAdminPort=1999;
			boolean stateful=false;

			try
			{	com.genexus.ServerPreferences.setFileName(configurationFile);
				com.genexus.ServerPreferences preferences = new com.genexus.ServerPreferences( com.genexus.ConfigFileFinder.getConfigFile( null, configurationFile, null) ) ;
				isNameServer = preferences.getIsNameServer();
				location = preferences.getLocation();
				nameHost = preferences.getNAME_HOST();
				remoteAdmin = preferences.getRemoteAdminEnabled();
				remoteAdminPort = preferences.getRemoteAdminPort();
				
				com.genexus.db.Namespace.createNamespaces( new com.genexus.util.IniFile(configurationFile));

				// 10 = HTTP stateful, 9 = HTTP stateless
				serverProtocol = preferences.getServerProtocol();
				// 10 selects stateful and 9 selects stateless. InternalError is an Error, so the
				// catch(Exception) below does not swallow this message; it reaches the outer
				// handler.
				if (serverProtocol == 10 || serverProtocol == 9)
					stateful = (serverProtocol == 10);
				else
					throw new InternalError("Not HttpStatelessEnabled nor HtppStatefulEnabled are checked in configuration file: "+configurationFile );
			}
			catch(Exception e)
			{	File file = new File(configurationFile);
				// Any Exception while reading the preferences becomes one of two messages,
				// depending on whether the file exists; the original exception is not kept.
				if (file.isFile())
					throw new InternalError("Invalid Server configuration file: "+configurationFile);
				else
					throw new InternalError("Server configuration file not found: "+configurationFile);
			}
				
			if (stateful)
			{
				// Remote administration can start only in the stateful branch, because ServerAdmin
				// needs the stateful server.
				appServer = new com.genexus.distributed.stateful.server.StatefulApplicationServer(location,nameHost,isNameServer);
			// Start remote administration thread
			if (remoteAdmin)
			{	ServerAdmin remoteAdm = new ServerAdmin(remoteAdminPort);
				if (configurationFile != null )
					com.genexus.ConfigFileFinder.setConfigFilePrepend(configurationFile);
				// The cast holds because appServer was just built as a StatefulApplicationServer.
				remoteAdm.setApplicationServerContext((com.genexus.distributed.stateful.server.StatefulApplicationServer) appServer);
				setRemotePort(remoteAdminPort);
				// The admin thread starts after setRemotePort, so hasRemoteAdmin is already true
				// while it runs.
				new Thread(remoteAdm).start();
			}

			}
			else
			{
				appServer = new com.genexus.distributed.stateless.server.StatelessApplicationServer(location,nameHost,isNameServer);
			}
		
			
		}
		catch(Throwable t)
		{	t.printStackTrace();
			initializationError = t;
		}
	}

	/**
	 * A new instance is made for each POST, giving the application server the remote user and IP
	 * address of that request.
	 */
	class ServletNativeFunctions implements com.genexus.distributed.stateless.server.IStatelessNativeFunctions
	{	private HttpServletRequest request;

		public ServletNativeFunctions(HttpServletRequest request)
		{	this.request = request;
		}

		public String getUser()
		{	return request.getRemoteUser();
		}

		public String getIPAddress()
		{	return request.getRemoteAddr();
		}
	}

	/**
	 * Escapes the five HTML-significant characters so header names and values are shown as text in
	 * the debug table; null passes through. For example, a<b becomes a&lt;b.
	 */
	private static String escapeHtml(String value)
	{
		if (value == null)
			return null;
		StringBuffer escaped = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{	char c = value.charAt(i);
			switch (c)
			{
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * Reads exactly the declared content length, or up to end of stream when the length is unknown
	 * (-1). A length of 0 skips the loop and gives an empty array. A declared length of 20000 is
	 * read in chunks of 8192, 8192 and 3616, and an early end of stream returns what has arrived.
	 */
	private static byte[] readRequestBody(HttpServletRequest request) throws IOException
	{
		int contentLength = request.getContentLength();
		InputStream in = request.getInputStream();
		// Caps the initial capacity so a large declared length does not allocate that much up
		// front.
		ByteArrayOutputStream body = new ByteArrayOutputStream(contentLength > 0 ? Math.min(contentLength, 8192) : 8192);
		byte[] buffer = new byte[8192];
		int remaining = contentLength;
		while (contentLength < 0 || remaining > 0)
		{	int read = in.read(buffer, 0, contentLength < 0 ? buffer.length : Math.min(buffer.length, remaining));
			if (read == -1)
				break;
			body.write(buffer, 0, read);
			if (contentLength >= 0)
				remaining -= read;
		}
		return body.toByteArray();
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		response.setContentType("text/html");
		PrintWriter out = new PrintWriter(response.getWriter());
		out.println("<html>");
		out.println("<head>");
		out.println("<title>ServletAppServer</title>");
		out.println("</head>");
		out.println("<body bgcolor=white>");
		out.println("<table border=\"0\">");
		out.println("<tr>");
		out.println("<td>");
		out.println("</td>");
		out.println("<td>");
		out.println("<h1>ServletAppServer esta funcionando correctamente!</h1>");
		out.println("</td>");
		out.println("</tr>");
		out.println("</table>");

		if (configurationFile != null)
		{	out.println("<br><br><td><h4>Configuration File: "+new File(configurationFile).getAbsolutePath()+" </h4></td>");
		}
		// Statistics appear only if init managed to build a server.
		if (appServer != null)
			out.println(appServer.getStats());

		// Debug mode adds the request count and every request header.
		if (DEBUG)
		{	out.println("<h2>ServletAppServer ha ejecutado "+timesServed+" pedidos.</h2>");
			out.println("<table border=\"0\" width=\"100%\">");
			Enumeration names = request.getHeaderNames();
			while (names.hasMoreElements())
			{	String name = (String) names.nextElement();
				out.println("<tr>");
				out.println("  <th align=\"right\">"+escapeHtml(name)+":</th>");
				out.println("  <td>"+escapeHtml(request.getHeader(name))+"</td>");
				out.println("</tr>");
			}
			out.println("</table>");
		}

		out.println("</body>");
		out.println("</html>");

		if (DEBUG)
			System.out.println("ServletAppServer esta funcionando correctamente!");
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		// The counter is static and requests run on many threads, so the class lock keeps
		// increments from being lost.
		synchronized (ServletAppServer.class)
		{	timesServed++;
		}

		if (DEBUG)
		{	System.out.println("---)---)---)---)---)---)---)---)---)---)---)---)---)---)---)---)---)---)---)---)");
			System.out.println("");
			System.out.println("Iniciando pedido de:");
			System.out.println("Host: "+request.getRemoteHost()+" - User: "+request.getRemoteUser());
		}

		response.setContentType("application/octet-stream");
		response.setHeader("pragma","no-cache");
		// Expires 0 is the epoch, which marks the reply as already expired.
		response.setDateHeader ("Expires", 0);

		// Read request
		byte[] bytes = readRequestBody(request);

		// Send response
		GXParameterPacker out = new GXParameterPacker();

		try
		{
			// Rethrowing the stored init failure sends it through the same error packet as a
			// runtime failure.
			if (initializationError != null)
				throw initializationError;

			IStatelessNativeFunctions nativeFunctions = new ServletNativeFunctions(request);
			bytes = appServer.processCommand(nativeFunctions, bytes);
			// -1 marks success, followed by the server's reply bytes.
			out.writeInt(-1);
			out.writeByte(bytes);
		}
		catch(Throwable t)
		{
			if (DEBUG)
			{	System.err.println("ERROR: "+t);
				System.err.println(PrivateUtilities.getStackTraceAsString(t));
			}

			// -2 marks an error, followed by the message bytes and then the stack trace bytes.
			out.writeInt(-2);							   // Protocol
			String errorData=t.getMessage();
			// Falls back to toString when the Throwable has no message, so the packet always holds
			// a text.
			if (errorData==null)
				errorData=t.toString();
			out.writeByte(errorData.getBytes());
			out.writeByte(PrivateUtilities.getStackTraceAsString(t).getBytes());
		}
		if (DEBUG)
		{	System.out.println("Fin del pedido...");
			System.out.println("");
			System.out.println("");
		}

		bytes = out.toByteArray();
		// The content length is taken from the fully packed bytes before anything is written.
		response.setContentLength(bytes.length);
		response.getOutputStream().write(bytes);
		response.getOutputStream().flush();
	}
}
