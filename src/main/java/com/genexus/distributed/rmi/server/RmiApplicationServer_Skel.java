/*
 * Receives incoming RMI calls for an RmiApplicationServer and turns each one into a direct Java
 * call on that server. The runtime hands dispatch an operation number and an interface hash. Once
 * the hash checks out, the number picks one case of the switch. That case reads the method's
 * arguments from the call's input stream in a fixed order, releases the stream, calls the server,
 * and then opens the result stream to write any return value. The operations table lists the same
 * methods in the same order as the case labels, and the class keeps no state beyond its two static
 * constants.
 */
package com.genexus.distributed.rmi.server;

import com.genexus.distributed.rmi.interfaces.IGXRmiRemote;
import com.genexus.distributed.rmi.interfaces.IRmiDataStoreProvider;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class RmiApplicationServer_Skel
    implements Skeleton
{
    /**
     * Index i of this array is the signature served by case i of dispatch; for example, index 3 is
     * the four-argument connect handled by case 3. Entries are ordered by method name, with
     * getDBUser before getDataStoreProvider because uppercase sorts first. Inserting an entry
     * shifts every later index, and each index must still match its case label.
     */
    private static final Operation operations[] = {
        new Operation("void bind(java.lang.String, java.rmi.Remote)"),
        new Operation("void commit(int, java.lang.String)"),
        new Operation("void connect(int, java.lang.String)"),
        new Operation("void connect(int, java.lang.String, java.lang.String, java.lang.String)"),
        new Operation("void disconnect(int)"),
        new Operation("void executeSQL(int, java.lang.String, java.lang.String)"),
        new Operation("java.lang.String getDBUser(int, java.lang.String)"),
        new Operation("com.genexus.distributed.rmi.interfaces.IRmiDataStoreProvider getDataStoreProvider(java.lang.String, int)"),
        new Operation("int getNewHandle(java.lang.String, boolean)"),
        new Operation("byte getProperties(int)[]"),
        new Operation("java.lang.String getProperty(int, java.lang.String)"),
        new Operation("com.genexus.distributed.rmi.interfaces.IGXRmiRemote getRemoteProcedure(java.lang.String, int)"),
        new Operation("long getServerDateTime(int, java.lang.String)"),
        new Operation("void keepAlive(int)"),
        new Operation("java.rmi.Remote lookup(java.lang.String)"),
        new Operation("void rollback(int, java.lang.String)"),
        new Operation("void setLocaleInfo(int, byte[])"),
        new Operation("void setProperties(int, byte[])")
    };
    
    /**
     * Identifies the method list this class serves. dispatch compares the incoming hash against
     * the same value written as a literal, so the two must be changed together.
     */
    private static final long interfaceHash = -1513541292493005370L;
    
    /**
     * Returns a copy of the table, so a caller that writes into the returned array cannot change
     * the entries that dispatch's numbering relies on; the Operation objects inside are still
     * shared.
     */
    public Operation[] getOperations()
    {
        try {
			// Cloning an array raises no checked exception; the catch only passes any throwable on
			// unchanged through rethrow, and throwing its result makes this path end without a
			// return value.
			return (Operation[]) operations.clone();
		} catch (Throwable t) {
        	throw rethrow(t);
		}
    }
    
    // Reads the arguments of the requested operation, invokes it on the server and writes back its result.
    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
        throws Exception
    {
        // A call whose hash differs is refused before any argument is read, so an operation number
        // from a different method list is never mapped onto the wrong method here.
        if (hash != -1513541292493005370L)
            throw new SkeletonMismatchException("interface hash mismatch");
        // The cast throws ClassCastException if the runtime passes any other kind of Remote; every
        // case below calls through this reference.
        RmiApplicationServer server = (RmiApplicationServer)remote;
        // opnum equals the operation's index in the operations array, so valid values run from 0
        // to 17 and anything else falls to the default case.
        switch (opnum) {
        case 0:
            String bindName;
            java.rmi.Remote bindObject;
            try {
                // Arguments are read in declared parameter order, here the name and then the
                // object to bind; reading them in another order would misread what the caller
                // wrote.
                ObjectInput input = call.getInputStream();
                bindName = (String)input.readObject();
                bindObject = (java.rmi.Remote)input.readObject();
            } catch (IOException e) {
                // Both failure kinds are wrapped in UnmarshalException with the original as cause,
                // so the server method is never reached when any argument is unreadable.
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                // Running in finally releases the input side even when reading fails, and it
                // happens before the server method runs, so no case holds the input stream during
                // the call.
                call.releaseInputStream();
            }
            // Any exception from the server method propagates out of dispatch unchanged, before a
            // result stream is opened, so no normal return is started for a failed call.
            server.bind(bindName, bindObject);
            try {
                // Passing true marks the reply as a normal return; a void method writes nothing
                // after this, but the call is still needed so the reply is sent as a successful
                // completion.
                call.getResultStream(true);
            } catch (IOException e) {
                // A failure while starting or writing the reply is reported as MarshalException,
                // which is distinct from the UnmarshalException used for argument reading.
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 1:
            int commitHandle;
            java.lang.String commitDataStore;
            try {
                ObjectInput input = call.getInputStream();
                // commit takes the handle first and then the data store name, so readInt comes
                // before readObject, mirroring the parameter order in its signature.
                commitHandle = input.readInt();
                commitDataStore = (java.lang.String)input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.commit(commitHandle, commitDataStore);
            try {
                call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 2:
            int connectHandle;
            java.lang.String connectDataStore;
            try {
                ObjectInput input = call.getInputStream();
                // The same two-argument layout as commit; only the server method invoked differs.
                connectHandle = input.readInt();
                connectDataStore = (java.lang.String)input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.connect(connectHandle, connectDataStore);
            try {
                call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 3:
            // The four-argument connect has its own operation number, separate from the
            // two-argument one in case 2, so overloads are told apart by opnum and not by what is
            // on the stream.
            int loginHandle = 0;
            java.lang.String loginDataStore = null;
            java.lang.String loginUser = null;
            java.lang.String loginPassword = null;
            try {
                ObjectInput input = call.getInputStream();
                loginHandle = input.readInt();
                loginDataStore = (java.lang.String)input.readObject();
                loginUser = (java.lang.String)input.readObject();
                // The password comes off the stream last, after the handle, data store name and
                // user, matching connect(int, String, String, String).
                loginPassword = (java.lang.String)input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.connect(loginHandle, loginDataStore, loginUser, loginPassword);
            try {
                call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 4:
            int disconnectHandle;
            try {
                ObjectInput input = call.getInputStream();
                // Only a primitive int is read here, which cannot raise ClassNotFoundException, so
                // IOException is the only checked failure caught.
                disconnectHandle = input.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.disconnect(disconnectHandle);
            try {
                call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 5:
            int sqlHandle;
            java.lang.String sqlDataStore;
            java.lang.String sqlStatement;
            try {
                ObjectInput input = call.getInputStream();
                sqlHandle = input.readInt();
                sqlDataStore = (java.lang.String)input.readObject();
                // The statement text is passed to executeSQL exactly as read; this case does not
                // inspect or change it.
                sqlStatement = (java.lang.String)input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.executeSQL(sqlHandle, sqlDataStore, sqlStatement);
            try {
                call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 6:
            int dbUserHandle;
            java.lang.String dbUserDataStore;
            try {
                ObjectInput input = call.getInputStream();
                dbUserHandle = input.readInt();
                dbUserDataStore = (java.lang.String)input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            // Unlike the void cases, the server call's value is kept so it can be written after
            // the result stream is opened.
            java.lang.String dbUser = server.getDBUser(dbUserHandle, dbUserDataStore);
            try {
                ObjectOutput output = call.getResultStream(true);
                // A String result goes through writeObject, so a null user name is sent as a null
                // reference rather than causing a failure here.
                output.writeObject(dbUser);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 7:
            java.lang.String providerDataStore;
            int providerHandle;
            try {
                ObjectInput input = call.getInputStream();
                // Unlike most cases, the string is read before the int here, matching the
                // parameter order of getDataStoreProvider(String, int).
                providerDataStore = (java.lang.String)input.readObject();
                providerHandle = input.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            IRmiDataStoreProvider dataStoreProvider = server.getDataStoreProvider(providerDataStore, providerHandle);
            try {
                ObjectOutput output = call.getResultStream(true);
                // The provider is written as an object; if it is an exported remote object, RMI's
                // output stream writes its stub in its place, so the caller gets a remote
                // reference.
                output.writeObject(dataStoreProvider);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 8:
            java.lang.String newHandleName;
            boolean newHandleFlag;
            try {
                ObjectInput input = call.getInputStream();
                newHandleName = (java.lang.String)input.readObject();
                // readBoolean must follow the name string because the flag is the second parameter
                // of getNewHandle(String, boolean).
                newHandleFlag = input.readBoolean();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            int newHandle = server.getNewHandle(newHandleName, newHandleFlag);
            try {
                ObjectOutput output = call.getResultStream(true);
                // writeInt sends the handle as a raw primitive, not as an Integer object, so the
                // reading side must use readInt to match.
                output.writeInt(newHandle);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 9:
            int propertiesHandle;
            try {
                ObjectInput input = call.getInputStream();
                // As in case 4, only an int is read, so only IOException can occur while
                // unmarshalling.
                propertiesHandle = input.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            byte properties[] = server.getProperties(propertiesHandle);
            try {
                ObjectOutput output = call.getResultStream(true);
                // The whole byte array is serialized by writeObject in a single step, and a null
                // array is sent as null.
                output.writeObject(properties);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 10:
            int propertyHandle;
            java.lang.String propertyKey;
            try {
                ObjectInput input = call.getInputStream();
                propertyHandle = input.readInt();
                // The property key follows the handle on the stream, matching getProperty(int,
                // String).
                propertyKey = (java.lang.String)input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            java.lang.String property = server.getProperty(propertyHandle, propertyKey);
            try {
                ObjectOutput output = call.getResultStream(true);
                output.writeObject(property);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 11:
            java.lang.String procedureName;
            int procedureHandle;
            try {
                ObjectInput input = call.getInputStream();
                // The procedure name is read before the handle, the same order as case 7, because
                // getRemoteProcedure also takes (String, int).
                procedureName = (java.lang.String)input.readObject();
                procedureHandle = input.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            IGXRmiRemote remoteProcedure = server.getRemoteProcedure(procedureName, procedureHandle);
            try {
                ObjectOutput output = call.getResultStream(true);
                // As in case 7, the returned IGXRmiRemote is written as an object and reaches the
                // caller as whatever the RMI output stream makes of it.
                output.writeObject(remoteProcedure);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 12:
            int dateTimeHandle;
            java.lang.String dateTimeDataStore;
            try {
                ObjectInput input = call.getInputStream();
                dateTimeHandle = input.readInt();
                dateTimeDataStore = (java.lang.String)input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            long serverDateTime = server.getServerDateTime(dateTimeHandle, dateTimeDataStore);
            try {
                ObjectOutput output = call.getResultStream(true);
                // writeLong sends the server's date-time value as a raw 64-bit primitive, not as
                // an object.
                output.writeLong(serverDateTime);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 13:
            int keepAliveHandle;
            try {
                ObjectInput input = call.getInputStream();
                keepAliveHandle = input.readInt();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            // keepAlive returns nothing, so the case only acknowledges the call after it
            // completes.
            server.keepAlive(keepAliveHandle);
            try {
                call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 14:
            java.lang.String lookupName;
            try {
                ObjectInput input = call.getInputStream();
                // The single String argument is the name passed to lookup.
                lookupName = (java.lang.String)input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            java.rmi.Remote lookupResult = server.lookup(lookupName);
            try {
                ObjectOutput output = call.getResultStream(true);
                // The looked-up Remote is written as an object, and a null result is sent as null.
                output.writeObject(lookupResult);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 15:
            int rollbackHandle;
            java.lang.String rollbackDataStore;
            try {
                ObjectInput input = call.getInputStream();
                rollbackHandle = input.readInt();
                // rollback uses the same handle-then-data-store layout as commit in case 1.
                rollbackDataStore = (java.lang.String)input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.rollback(rollbackHandle, rollbackDataStore);
            try {
                call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 16:
            int localeHandle;
            byte localeInfo[];
            try {
                ObjectInput input = call.getInputStream();
                localeHandle = input.readInt();
                // If the object read is not a byte array, the cast throws ClassCastException. That
                // is not one of the caught types, so it leaves dispatch unwrapped, though the
                // finally still releases the stream.
                localeInfo = (byte[])input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.setLocaleInfo(localeHandle, localeInfo);
            try {
                call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        case 17:
            int setPropertiesHandle;
            byte newProperties[];
            try {
                ObjectInput input = call.getInputStream();
                setPropertiesHandle = input.readInt();
                // Same layout as case 16: the handle first, then a serialized byte array that goes
                // to setProperties.
                newProperties = (byte[])input.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }
            server.setProperties(setPropertiesHandle, newProperties);
            try {
                call.getResultStream(true);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }
            break;

        default:
            // Reached for any opnum outside 0 to 17, after the hash check; no argument has been
            // read and no server method has run.
            throw new UnmarshalException("invalid method number");
        }
    }
    
    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// The cast to T is erased, so t is thrown with its real type. At the call site T is
		// inferred as RuntimeException, so a checked exception needs no throws clause. The
		// declared return value is never produced.
		throw (T) t;
	}

}
