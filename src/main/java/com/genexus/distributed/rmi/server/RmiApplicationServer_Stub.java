/*
 * Forwards each call on the application-server and name-service interfaces to a remote object over
 * Java RMI, doing none of the work locally. Every method runs the same sequence on the inherited
 * RemoteRef. It opens a call with newCall, passing its own fixed index into operations and
 * interfaceHash, then writes the arguments to the call's output stream in parameter order and
 * invokes it. Methods with a result then read it from the input stream, and every method finally
 * releases the call with done. Argument-writing failures surface as MarshalException,
 * result-reading failures as UnmarshalException, and checked exceptions a method does not declare
 * are wrapped in UnexpectedException. The only shared state is the static operations table and
 * hash, which are read and never changed.
 */
package com.genexus.distributed.rmi.server;

import com.genexus.distributed.GXRmiApplicationServerException;
import com.genexus.distributed.rmi.interfaces.IGXRmiRemote;
import com.genexus.distributed.rmi.interfaces.IRmiApplicationServer;
import com.genexus.distributed.rmi.interfaces.IRmiDataStoreProvider;
import com.genexus.distributed.rmi.interfaces.IRmiNameService;

import java.io.IOException;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class RmiApplicationServer_Stub extends RemoteStub implements IRmiApplicationServer, IRmiNameService, Remote {
    /**
     * Signatures sorted by method name in character-code order, which is why getDBUser precedes
     * getDataStoreProvider. Each method below hard-codes its position, from bind at 0 to
     * setProperties at 17. Inserting, removing or reordering an entry would make calls select the
     * wrong remote method unless every index is shifted to match.
     */
    private static final Operation[] operations = {new Operation("void bind(java.lang.String, java.rmi.Remote)"), new Operation("void commit(int, java.lang.String)"), new Operation("void connect(int, java.lang.String)"), new Operation("void connect(int, java.lang.String, java.lang.String, java.lang.String)"), new Operation("void disconnect(int)"), new Operation("void executeSQL(int, java.lang.String, java.lang.String)"), new Operation("java.lang.String getDBUser(int, java.lang.String)"), new Operation("com.genexus.distributed.rmi.interfaces.IRmiDataStoreProvider getDataStoreProvider(java.lang.String, int)"), new Operation("int getNewHandle(java.lang.String, boolean)"), new Operation("byte getProperties(int)[]"), new Operation("java.lang.String getProperty(int, java.lang.String)"), new Operation("com.genexus.distributed.rmi.interfaces.IGXRmiRemote getRemoteProcedure(java.lang.String, int)"), new Operation("long getServerDateTime(int, java.lang.String)"), new Operation("void keepAlive(int)"), new Operation("java.rmi.Remote lookup(java.lang.String)"), new Operation("void rollback(int, java.lang.String)"), new Operation("void setLocaleInfo(int, byte[])"), new Operation("void setProperties(int, byte[])")};
    /**
     * Passed with every newCall together with the operation index. In the RMI stub protocol the
     * receiving skeleton compares it with its own value, so changing it on one side only breaks
     * every call.
     */
    private static final long interfaceHash = -1513541292493005370L;

    /**
     * Leaves the inherited remote reference unset; the constructor taking a RemoteRef is the one
     * that gives the methods below a reference to call through.
     */
    public RmiApplicationServer_Stub() {
    }

    /**
     * Every method routes through this reference, which carries the endpoint and the connection
     * handling for each call.
     */
    public RmiApplicationServer_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    /**
     * Sends a name and a remote object to the server. When an exported Remote object is written to
     * an RMI call stream, it is replaced by its stub, so the server receives a reference rather
     * than a copy.
     */
    public void bind(String str, Remote remote) throws RemoteException {
        try {
            // Index 0 selects the bind signature in operations.
            RemoteCall newCall = this.ref.newCall(this, operations, 0, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeObject(str);
                outputStream.writeObject(remote);
            } catch (IOException e) {
                // Only an IOException raised while writing arguments lands here; MarshalException
                // is a RemoteException, so the outer catch rethrows it unchanged.
                throw new MarshalException("error marshalling arguments", e);
            }
            // invoke sends the call and waits for the server; an exception thrown by the remote
            // method is rethrown from here.
            this.ref.invoke(newCall);
            this.ref.done(newCall);
        } catch (RuntimeException e2) {
            throw e2;
        } catch (RemoteException e3) {
            throw e3;
        } catch (Exception e4) {
            // Whatever reaches this catch is a checked exception bind does not declare, and it is
            // wrapped so the declared signature holds.
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Writes the int with writeInt before the string with writeObject, so the server must read
     * them in that same order.
     */
    public void commit(int i, String str) throws GXRmiApplicationServerException, RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 1, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeInt(i);
                outputStream.writeObject(str);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            this.ref.done(newCall);
        } catch (RuntimeException e2) {
            throw e2;
        } catch (RemoteException e3) {
            throw e3;
        } catch (GXRmiApplicationServerException e4) {
            // GXRmiApplicationServerException is declared here and passes through unwrapped.
            // Because it is caught after RuntimeException and RemoteException without a compile
            // error, it is a subclass of neither.
            throw e4;
        } catch (Exception e5) {
            throw new UnexpectedException("undeclared checked exception", e5);
        }
    }

    /**
     * The two-argument overload uses index 2 and the four-argument one below uses index 3; the
     * overloads share a name and are told apart only by that index.
     */
    public void connect(int i, String str) throws GXRmiApplicationServerException, RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 2, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeInt(i);
                outputStream.writeObject(str);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            this.ref.done(newCall);
        } catch (RuntimeException e2) {
            throw e2;
        } catch (RemoteException e3) {
            throw e3;
        } catch (GXRmiApplicationServerException e4) {
            throw e4;
        } catch (Exception e5) {
            throw new UnexpectedException("undeclared checked exception", e5);
        }
    }

    /**
     * Writes the int and then three strings in parameter order; a null string travels as a null
     * reference and is read back as null.
     */
    public void connect(int i, String str, String str2, String str3) throws GXRmiApplicationServerException, RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 3, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeInt(i);
                outputStream.writeObject(str);
                outputStream.writeObject(str2);
                outputStream.writeObject(str3);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            this.ref.done(newCall);
        } catch (RuntimeException e2) {
            throw e2;
        } catch (RemoteException e3) {
            throw e3;
        } catch (GXRmiApplicationServerException e4) {
            throw e4;
        } catch (Exception e5) {
            throw new UnexpectedException("undeclared checked exception", e5);
        }
    }

    /**
     * Declares only RemoteException, so any other checked exception reaching the outer catches
     * comes back wrapped in UnexpectedException.
     */
    public void disconnect(int i) throws RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 4, interfaceHash);
            try {
                // With a single argument the output stream is used inline rather than through a
                // local variable.
                newCall.getOutputStream().writeInt(i);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            this.ref.done(newCall);
        } catch (RuntimeException e2) {
            throw e2;
        } catch (RemoteException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Index 5; the int is followed by two strings, matching the signature's parameter order.
     */
    public void executeSQL(int i, String str, String str2) throws GXRmiApplicationServerException, RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 5, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeInt(i);
                outputStream.writeObject(str);
                outputStream.writeObject(str2);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            this.ref.done(newCall);
        } catch (RuntimeException e2) {
            throw e2;
        } catch (RemoteException e3) {
            throw e3;
        } catch (GXRmiApplicationServerException e4) {
            throw e4;
        } catch (Exception e5) {
            throw new UnexpectedException("undeclared checked exception", e5);
        }
    }

    /**
     * Unlike the void methods, the result is read from the call's input stream after invoke, and
     * done sits in a finally so the call is released whether or not reading succeeds.
     */
    public String getDBUser(int i, String str) throws GXRmiApplicationServerException, RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 6, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeInt(i);
                outputStream.writeObject(str);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            try {
                // The cast expects the server to have written a String; any other type raises
                // ClassCastException, a RuntimeException the outer catch rethrows.
                return (String) newCall.getInputStream().readObject();
            } catch (IOException e2) {
                throw new UnmarshalException("error unmarshalling return", e2);
            } catch (ClassNotFoundException e3) {
                // ClassNotFoundException occurs when the returned object's class cannot be loaded
                // locally; like an IOException it becomes an UnmarshalException, which the outer
                // catch rethrows as a RemoteException.
                throw new UnmarshalException("error unmarshalling return", e3);
            } finally {
                this.ref.done(newCall);
            }
        } catch (RuntimeException e4) {
            throw e4;
        } catch (RemoteException e5) {
            throw e5;
        } catch (GXRmiApplicationServerException e6) {
            throw e6;
        } catch (Exception e7) {
            throw new UnexpectedException("undeclared checked exception", e7);
        }
    }

    /**
     * Unlike most methods, the string is written before the int here, following this signature's
     * parameter order at index 7.
     */
    public IRmiDataStoreProvider getDataStoreProvider(String str, int i) throws GXRmiApplicationServerException, RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 7, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeObject(str);
                outputStream.writeInt(i);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            try {
                // The returned object's class must be loadable on this side and castable to
                // IRmiDataStoreProvider; otherwise UnmarshalException or ClassCastException
                // results.
                return (IRmiDataStoreProvider) newCall.getInputStream().readObject();
            } catch (IOException e2) {
                throw new UnmarshalException("error unmarshalling return", e2);
            } catch (ClassNotFoundException e3) {
                throw new UnmarshalException("error unmarshalling return", e3);
            } finally {
                this.ref.done(newCall);
            }
        } catch (RuntimeException e4) {
            throw e4;
        } catch (RemoteException e5) {
            throw e5;
        } catch (GXRmiApplicationServerException e6) {
            throw e6;
        } catch (Exception e7) {
            throw new UnexpectedException("undeclared checked exception", e7);
        }
    }

    /**
     * The boolean goes out with writeBoolean and the result comes back through readInt. Primitive
     * reads resolve no classes, so only an IOException needs handling on return.
     */
    public int getNewHandle(String str, boolean z) throws RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 8, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeObject(str);
                outputStream.writeBoolean(z);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            try {
                // The returned value is whatever int the server wrote; no validation or range
                // check happens on this side.
                return newCall.getInputStream().readInt();
            } catch (IOException e2) {
                throw new UnmarshalException("error unmarshalling return", e2);
            } finally {
                this.ref.done(newCall);
            }
        } catch (RuntimeException e3) {
            throw e3;
        } catch (RemoteException e4) {
            throw e4;
        } catch (Exception e5) {
            throw new UnexpectedException("undeclared checked exception", e5);
        }
    }

    /**
     * An array is an object on the stream, so this byte[] result is read with readObject and a
     * cast rather than a primitive read; a null array from the server arrives as null.
     */
    public byte[] getProperties(int i) throws RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 9, interfaceHash);
            try {
                newCall.getOutputStream().writeInt(i);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            try {
                return (byte[]) newCall.getInputStream().readObject();
            } catch (IOException e2) {
                throw new UnmarshalException("error unmarshalling return", e2);
            } catch (ClassNotFoundException e3) {
                throw new UnmarshalException("error unmarshalling return", e3);
            } finally {
                this.ref.done(newCall);
            }
        } catch (RuntimeException e4) {
            throw e4;
        } catch (RemoteException e5) {
            throw e5;
        } catch (Exception e6) {
            throw new UnexpectedException("undeclared checked exception", e6);
        }
    }

    /**
     * Index 10; the int is sent first, then the string, and a String is expected back.
     */
    public String getProperty(int i, String str) throws RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 10, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeInt(i);
                outputStream.writeObject(str);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            try {
                return (String) newCall.getInputStream().readObject();
            } catch (IOException e2) {
                throw new UnmarshalException("error unmarshalling return", e2);
            } catch (ClassNotFoundException e3) {
                throw new UnmarshalException("error unmarshalling return", e3);
            } finally {
                this.ref.done(newCall);
            }
        } catch (RuntimeException e4) {
            throw e4;
        } catch (RemoteException e5) {
            throw e5;
        } catch (Exception e6) {
            throw new UnexpectedException("undeclared checked exception", e6);
        }
    }

    /**
     * Like getDataStoreProvider, this writes the string before the int; index 11 selects it.
     */
    public IGXRmiRemote getRemoteProcedure(String str, int i) throws GXRmiApplicationServerException, RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 11, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeObject(str);
                outputStream.writeInt(i);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            try {
                // The returned object's class must be loadable locally and castable to
                // IGXRmiRemote, or an UnmarshalException or ClassCastException follows.
                return (IGXRmiRemote) newCall.getInputStream().readObject();
            } catch (IOException e2) {
                throw new UnmarshalException("error unmarshalling return", e2);
            } catch (ClassNotFoundException e3) {
                throw new UnmarshalException("error unmarshalling return", e3);
            } finally {
                this.ref.done(newCall);
            }
        } catch (RuntimeException e4) {
            throw e4;
        } catch (RemoteException e5) {
            throw e5;
        } catch (GXRmiApplicationServerException e6) {
            throw e6;
        } catch (Exception e7) {
            throw new UnexpectedException("undeclared checked exception", e7);
        }
    }

    /**
     * The result is a long read with readLong, so, as with getNewHandle, there is no
     * ClassNotFoundException path.
     */
    public long getServerDateTime(int i, String str) throws GXRmiApplicationServerException, RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 12, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeInt(i);
                outputStream.writeObject(str);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            try {
                return newCall.getInputStream().readLong();
            } catch (IOException e2) {
                throw new UnmarshalException("error unmarshalling return", e2);
            } finally {
                this.ref.done(newCall);
            }
        } catch (RuntimeException e3) {
            throw e3;
        } catch (RemoteException e4) {
            throw e4;
        } catch (GXRmiApplicationServerException e5) {
            throw e5;
        } catch (Exception e6) {
            throw new UnexpectedException("undeclared checked exception", e6);
        }
    }

    /**
     * Sends only the int at index 13 and reads nothing back; done follows invoke directly.
     */
    public void keepAlive(int i) throws RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 13, interfaceHash);
            try {
                newCall.getOutputStream().writeInt(i);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            this.ref.done(newCall);
        } catch (RuntimeException e2) {
            throw e2;
        } catch (RemoteException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Index 14; the name goes out as an object, so a null name is sent as null, and whatever
     * Remote the server writes back is returned, null included.
     */
    public Remote lookup(String str) throws RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 14, interfaceHash);
            try {
                newCall.getOutputStream().writeObject(str);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            try {
                return (Remote) newCall.getInputStream().readObject();
            } catch (IOException e2) {
                throw new UnmarshalException("error unmarshalling return", e2);
            } catch (ClassNotFoundException e3) {
                throw new UnmarshalException("error unmarshalling return", e3);
            } finally {
                this.ref.done(newCall);
            }
        } catch (RuntimeException e4) {
            throw e4;
        } catch (RemoteException e5) {
            throw e5;
        } catch (Exception e6) {
            throw new UnexpectedException("undeclared checked exception", e6);
        }
    }

    /**
     * Mirrors commit with index 15: int first, then string, no result, and
     * GXRmiApplicationServerException passed through unwrapped.
     */
    public void rollback(int i, String str) throws GXRmiApplicationServerException, RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 15, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeInt(i);
                outputStream.writeObject(str);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            this.ref.done(newCall);
        } catch (RuntimeException e2) {
            throw e2;
        } catch (RemoteException e3) {
            throw e3;
        } catch (GXRmiApplicationServerException e4) {
            throw e4;
        } catch (Exception e5) {
            throw new UnexpectedException("undeclared checked exception", e5);
        }
    }

    /**
     * The byte array is written with writeObject, so it is serialized as a single object with its
     * length; a null array is sent as null.
     */
    public void setLocaleInfo(int i, byte[] bArr) throws RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 16, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeInt(i);
                outputStream.writeObject(bArr);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            this.ref.done(newCall);
        } catch (RuntimeException e2) {
            throw e2;
        } catch (RemoteException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }

    /**
     * Last entry at index 17; the bytes are sent as one serialized array, and the stub neither
     * inspects nor copies their content.
     */
    public void setProperties(int i, byte[] bArr) throws RemoteException {
        try {
            RemoteCall newCall = this.ref.newCall(this, operations, 17, interfaceHash);
            try {
                ObjectOutput outputStream = newCall.getOutputStream();
                outputStream.writeInt(i);
                outputStream.writeObject(bArr);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(newCall);
            this.ref.done(newCall);
        } catch (RuntimeException e2) {
            throw e2;
        } catch (RemoteException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }
}
