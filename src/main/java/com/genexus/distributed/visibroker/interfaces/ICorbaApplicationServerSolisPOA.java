/*
 * Server-side skeleton that turns incoming CORBA requests into calls on the abstract operations a
 * concrete server implements. _invoke maps the operation name through a static table to an
 * interface index and a method index. The static dispatcher then reads the arguments in declared
 * order, calls the implementation, and writes the result or a declared exception into the reply.
 * _all_interfaces and _this give the ORB and callers the repository id and a typed reference for
 * an activated servant.
 */
package com.genexus.distributed.visibroker.interfaces;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ICorbaApplicationServerSolisPOA extends Servant
 implements ICorbaApplicationServerSolisOperations, InvokeHandler
{

  // Maps each operation name to {interface index, method index}
  private static Dictionary _methods = new Hashtable ();
  /**
   * Filled once at class load. Keys must match the operation names clients send exactly, and the
   * second index must match a case label in the static dispatcher; for example, "commit" maps to
   * {0, 5} and case 5 calls commit.
   */
  static
  {
    _methods.put ("getRemoteProcedure", new int[] {0, 0});
    _methods.put ("getDataStoreProvider", new int[] {0, 1});
    _methods.put ("connect2", new int[] {0, 2});
    _methods.put ("connect", new int[] {0, 3});
    _methods.put ("disconnect", new int[] {0, 4});
    _methods.put ("commit", new int[] {0, 5});
    _methods.put ("rollback", new int[] {0, 6});
    _methods.put ("getDBUser", new int[] {0, 7});
    _methods.put ("getServerDateTime", new int[] {0, 8});
    _methods.put ("getNewHandle", new int[] {0, 9});
    _methods.put ("keepAlive", new int[] {0, 10});
    _methods.put ("setLocaleInfo", new int[] {0, 11});
    _methods.put ("setProperties", new int[] {0, 12});
    _methods.put ("getProperties", new int[] {0, 13});
    _methods.put ("getProperty", new int[] {0, 14});
  }

  public OutputStream _invoke (String $method,
                                InputStream in,
                                ResponseHandler $rh)
  {
    OutputStream out = null;
    // An operation name missing from the table yields null here and is answered with
    // BAD_OPERATION.
    int[] __method = (int[])_methods.get ($method);
    if (__method == null)
      throw new BAD_OPERATION ();

    // Every table entry uses interface index 0, so the default branch is reached only if an entry
    // with another index is added.
    switch (__method[0])
    {
      case 0:  // ICorbaApplicationServerSolis
      {
        out = _invoke(this, __method[1], in, $rh);
        break;
      }
      default:
       throw new BAD_OPERATION ();
    }
    return out;
  }

  /**
   * Takes the implementation as a parameter rather than using this, so it can dispatch to any
   * object implementing the operations interface. Arguments must be read in the same order and
   * with the same IDL types the client wrote them, or later reads pick up the wrong bytes.
   */
  public static OutputStream _invoke(ICorbaApplicationServerSolisOperations _obj, int __method, InputStream in, ResponseHandler $rh)
  {
      OutputStream out = null;
      switch (__method)
      {
         case 0:  // ICorbaApplicationServerSolis/getRemoteProcedure
         {
            try {
               String procName = in.read_string ();
               int conId = in.read_long ();
               IGXRemoteCorba $result = _obj.getRemoteProcedure (procName, conId);
               // The normal reply is created only after the call returns. If getRemoteProcedure
               // throws, the exception reply below is the only reply created.
               out = $rh.createReply();
               // The result is written through its helper as an object reference, so the client
               // receives a remote reference to the new servant.
               IGXRemoteCorbaHelper.write (out, $result);
            }
            catch (GXCorbaApplicationServerException $err) {
               out = $rh.createExceptionReply ();
               // The declared user exception is written with its helper so the client side can
               // raise it again as GXCorbaApplicationServerException.
               GXCorbaApplicationServerExceptionHelper.write (out, $err);
            }
            break;
         }

         case 1:  // ICorbaApplicationServerSolis/getDataStoreProvider
         {
            try {
               String dataSourceType = in.read_string ();
               int conId = in.read_long ();
               ICorbaDataStoreProvider $result = _obj.getDataStoreProvider (dataSourceType, conId);
               out = $rh.createReply();
               ICorbaDataStoreProviderHelper.write (out, $result);
            }
            catch (GXCorbaApplicationServerException $err) {
               out = $rh.createExceptionReply ();
               GXCorbaApplicationServerExceptionHelper.write (out, $err);
            }
            break;
         }

         case 2:  // ICorbaApplicationServerSolis/connect2
         {
            try {
               int conId = in.read_long ();
               String dataSource = in.read_string ();
               _obj.connect2 (conId, dataSource);
               out = $rh.createReply();
            }
            catch (GXCorbaApplicationServerException $err) {
               out = $rh.createExceptionReply ();
               GXCorbaApplicationServerExceptionHelper.write (out, $err);
            }
            break;
         }

         case 3:  // ICorbaApplicationServerSolis/connect
         {
            // The four values come off the stream as conId, dataSource, userId, password. Swapping
            // two string reads would hand the user id to the implementation as the data source
            // without any error.
            try {
               int conId = in.read_long ();
               String dataSource = in.read_string ();
               String userId = in.read_string ();
               String password = in.read_string ();
               _obj.connect (conId, dataSource, userId, password);
               out = $rh.createReply();
            }
            catch (GXCorbaApplicationServerException $err) {
               out = $rh.createExceptionReply ();
               GXCorbaApplicationServerExceptionHelper.write (out, $err);
            }
            break;
         }

         case 4:  // ICorbaApplicationServerSolis/disconnect
         {
            // disconnect declares no user exception, so there is no catch here. Any runtime
            // exception from the implementation leaves this method without producing a reply.
            int conId = in.read_long ();
            _obj.disconnect (conId);
            out = $rh.createReply();
            break;
         }

         case 5:  // ICorbaApplicationServerSolis/commit
         {
            try {
               int conId = in.read_long ();
               String dataSource = in.read_string ();
               _obj.commit (conId, dataSource);
               out = $rh.createReply();
            }
            catch (GXCorbaApplicationServerException $err) {
               out = $rh.createExceptionReply ();
               GXCorbaApplicationServerExceptionHelper.write (out, $err);
            }
            break;
         }

         case 6:  // ICorbaApplicationServerSolis/rollback
         {
            try {
               int conId = in.read_long ();
               String dataSource = in.read_string ();
               _obj.rollback (conId, dataSource);
               out = $rh.createReply();
            }
            catch (GXCorbaApplicationServerException $err) {
               out = $rh.createExceptionReply ();
               GXCorbaApplicationServerExceptionHelper.write (out, $err);
            }
            break;
         }

         case 7:  // ICorbaApplicationServerSolis/getDBUser
         {
            try {
               int conId = in.read_long ();
               String dataSource = in.read_string ();
               String $result = _obj.getDBUser (conId, dataSource);
               out = $rh.createReply();
               out.write_string ($result);
            }
            catch (GXCorbaApplicationServerException $err) {
               out = $rh.createExceptionReply ();
               GXCorbaApplicationServerExceptionHelper.write (out, $err);
            }
            break;
         }

         case 8:  // ICorbaApplicationServerSolis/getServerDateTime
         {
            try {
               int conId = in.read_long ();
               String dataSource = in.read_string ();
               long $result = _obj.getServerDateTime (conId, dataSource);
               out = $rh.createReply();
               // The result is written as an IDL long long (64 bits), matching the Java long,
               // whereas conId travels as an IDL long (32 bits).
               out.write_longlong ($result);
            }
            catch (GXCorbaApplicationServerException $err) {
               out = $rh.createExceptionReply ();
               GXCorbaApplicationServerExceptionHelper.write (out, $err);
            }
            break;
         }

         case 9:  // ICorbaApplicationServerSolis/getNewHandle
         {
            // Reads the string before the boolean; no connection id is sent for this operation.
            String classType = in.read_string ();
            boolean keepConnection = in.read_boolean ();
            int $result = _obj.getNewHandle (classType, keepConnection);
            out = $rh.createReply();
            out.write_long ($result);
            break;
         }

         case 10:  // ICorbaApplicationServerSolis/keepAlive
         {
            int conId = in.read_long ();
            _obj.keepAlive (conId);
            out = $rh.createReply();
            break;
         }

         case 11:  // ICorbaApplicationServerSolis/setLocaleInfo
         {
            int conId = in.read_long ();
            byte[] localeInfo = bytearrayHelper.read (in);
            _obj.setLocaleInfo (conId, localeInfo);
            out = $rh.createReply();
            break;
         }

         case 12:  // ICorbaApplicationServerSolis/setProperties
         {
            int conId = in.read_long ();
            byte[] properties = bytearrayHelper.read (in);
            _obj.setProperties (conId, properties);
            out = $rh.createReply();
            break;
         }

         case 13:  // ICorbaApplicationServerSolis/getProperties
         {
            int conId = in.read_long ();
            byte[] $result = _obj.getProperties (conId);
            out = $rh.createReply();
            bytearrayHelper.write (out, $result);
            break;
         }

         case 14:  // ICorbaApplicationServerSolis/getProperty
         {
            int conId = in.read_long ();
            String name = in.read_string ();
            String $result = _obj.getProperty (conId, name);
            out = $rh.createReply();
            out.write_string ($result);
            break;
         }

      // Indices outside 0 to 14 are rejected as BAD_OPERATION, the same outcome as an unknown name
      // in the instance dispatcher.
      default:
         throw new BAD_OPERATION ();
      }
      return out;
   }

  /**
   * The single repository id of the interface this skeleton serves; _all_interfaces returns this
   * same array whatever POA and object id it is given.
   */
  private static String[] __ids = {
    "IDL:com/genexus/distributed/visibroker/interfaces/ICorbaApplicationServerSolis:1.0"};

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return __ids;
  }

  /**
   * Returns a typed reference for this servant by narrowing the object reference through the
   * helper; the overload below does the same through the given ORB.
   */
  public ICorbaApplicationServerSolis _this() 
  {
    return ICorbaApplicationServerSolisHelper.narrow(super._this_object());
  }

  public ICorbaApplicationServerSolis _this(ORB orb) 
  {
    return ICorbaApplicationServerSolisHelper.narrow(super._this_object(orb));
  }

  /**
   * These abstract redeclarations need not use the dispatcher's local names. Only
   * the position of each argument matters.
   */
  public abstract String getProperty (int conId, String propName);
  public abstract byte[] getProperties (int conId);
  public abstract void setProperties (int conId, byte[] properties);
  public abstract void setLocaleInfo (int conId, byte[] localeInfo);
  public abstract void keepAlive (int conId);
  public abstract int getNewHandle (String classType, boolean keepConnection);
  public abstract long getServerDateTime (int conId, String dataSource) throws GXCorbaApplicationServerException;
  public abstract String getDBUser (int conId, String dataSource) throws GXCorbaApplicationServerException;
  public abstract void rollback (int conId, String dataSource) throws GXCorbaApplicationServerException;
  public abstract void commit (int conId, String dataSource) throws GXCorbaApplicationServerException;
  public abstract void disconnect (int conId);
  public abstract void connect (int conId, String dataSource, String userId, String password) throws GXCorbaApplicationServerException;
  public abstract void connect2 (int conId, String dataSource) throws GXCorbaApplicationServerException;
  public abstract ICorbaDataStoreProvider getDataStoreProvider (String dataSourceType, int conId) throws GXCorbaApplicationServerException;
  public abstract IGXRemoteCorba getRemoteProcedure (String procName, int conId) throws GXCorbaApplicationServerException;
} // class ICorbaApplicationServerSolisPOA
