package com.example;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.ModelContext;
import com.genexus.db.DBConnectionManager;
import com.genexus.distributed.GXServerTransaction;
import com.genexus.ui.GXSubfileElement;
import com.genexus.ui.GXSubfileServer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The server side of the customer transaction (tcustomer): it reads and writes the customer and
 * its phones (schema.sql) on the session's connection to the data store DEFAULT.
 */
public final class tcustomer_srv extends GXServerTransaction
{
	protected int A1CustomerId;
	protected String A2CustomerName;
	protected GXSubfileServer subPhones;

	public tcustomer_srv(int remoteHandle)
	{
		super(remoteHandle, new ModelContext(tcustomer_srv.class), "");
	}

	protected void initialize()
	{
		A2CustomerName = "";
		subPhones = new GXSubfileServer(this, 2);
	}

	public GXSubfileElement getSubfileElement(int id)
	{
		return new subtcustomer02();
	}

	protected void getKey(GXParameterUnpacker unpacker)
	{
		A1CustomerId = unpacker.readInt();
	}

	protected void getData(GXParameterUnpacker unpacker)
	{
		Gx_mode = unpacker.readString();
		A1CustomerId = unpacker.readInt();
		A2CustomerName = unpacker.readString();
		subPhones.readData(unpacker);
	}

	protected void sendData(GXParameterPacker packer)
	{
		packer.writeString(Gx_mode);
		packer.writeInt(A1CustomerId);
		packer.writeString(A2CustomerName);
		subPhones.writeData(packer);
		packer.writeString(msgStatus);
		packer.writeString(errorMsg);
	}

	private Connection connection() throws SQLException
	{
		return DBConnectionManager.getInstance().getConnection(remoteHandle, "DEFAULT");
	}

	/**
	 * Reads the first customer in that order whose id meets the condition (on the key, "?"), with
	 * its phones; none found leaves everything as it was.
	 */
	private boolean read(String condition, String order)
	{
		try (PreparedStatement st = connection().prepareStatement("SELECT customer_id, customer_name FROM customer WHERE customer_id " + condition + " ? ORDER BY customer_id " + order + " LIMIT 1"))
		{
			st.setInt(1, A1CustomerId);
			ResultSet rs = st.executeQuery();
			if (!rs.next())
				return false;
			Gx_mode = "UPD";
			A1CustomerId = rs.getInt(1);
			A2CustomerName = rs.getString(2);
			subPhones.startLoad();
			try (PreparedStatement phones = connection().prepareStatement("SELECT phone FROM customer_phone WHERE customer_id = ? ORDER BY phone"))
			{
				phones.setInt(1, A1CustomerId);
				rs = phones.executeQuery();
				while (rs.next())
				{
					subtcustomer02 line = new subtcustomer02();
					line.setA3Phone(rs.getString(1));
					subPhones.addElement(line);
				}
			}
			return true;
		}
		catch (SQLException e)
		{
			errorMsg = e.getMessage();
			return false;
		}
	}

	/** Moves from the key by the condition; at the end the current customer stays, with the message. */
	private void move(String condition, String order, int from, String message)
	{
		int current = A1CustomerId;
		A1CustomerId = from;
		if (!read(condition, order))
		{
			A1CustomerId = current;
			read("=", "");
			msgStatus = localUtil.getMessages().getMessage(message);
		}
	}

	/** A new customer: the form is blank, in insert mode. */
	private void clear()
	{
		Gx_mode = "INS";
		A2CustomerName = "";
		subPhones.startLoad();
	}

	protected void btn_get()
	{
		if (!read("=", ""))
			clear();
	}

	protected void geteq()
	{
		btn_get();
	}

	protected void geteq_nomod()
	{
		btn_get();
	}

	protected void btn_first()
	{
		move(">", "", Integer.MIN_VALUE, "norectobrow");
	}

	protected void btn_last()
	{
		move("<", "DESC", Integer.MAX_VALUE, "norectobrow");
	}

	protected void btn_next()
	{
		move(">", "", A1CustomerId, "lastrec");
	}

	protected void btn_previous()
	{
		move("<", "DESC", A1CustomerId, "firstrec");
	}

	/** Runs the statement with its parameters: the text (when not null), then the id. */
	private void execute(String sql, String text, int id) throws SQLException
	{
		try (PreparedStatement st = connection().prepareStatement(sql))
		{
			if (text != null)
				st.setString(1, text);
			st.setInt(text != null ? 2 : 1, id);
			st.executeUpdate();
		}
	}

	/** Adds or updates the customer, its phones being the grid's lines left, and commits. */
	protected void btn_enter()
	{
		try
		{
			execute(Gx_mode.equals("UPD") ? "UPDATE customer SET customer_name = ? WHERE customer_id = ?" : "INSERT INTO customer (customer_name, customer_id) VALUES (?, ?)", A2CustomerName, A1CustomerId);
			execute("DELETE FROM customer_phone WHERE customer_id = ?", null, A1CustomerId);
			for (int i = 0; i < subPhones.getItemCount(); i++)
			{
				subtcustomer02 line = (subtcustomer02) subPhones.getElementAt(i);
				if (line.isDeleted() == 0 && !line.isEmpty())
					execute("INSERT INTO customer_phone (phone, customer_id) VALUES (?, ?)", line.getA3Phone(), A1CustomerId);
			}
			DBConnectionManager.getInstance().commit(remoteHandle, "DEFAULT");
			msgStatus = localUtil.getMessages().getMessage(Gx_mode.equals("UPD") ? "sucupdated" : "sucadded");
			A1CustomerId = 0;
			clear();
		}
		catch (SQLException e)
		{
			errorMsg = e.getMessage();
			try
			{
				DBConnectionManager.getInstance().rollback(remoteHandle, "DEFAULT");
			}
			catch (SQLException ignored)
			{
			}
		}
	}

	/** Deletes the customer (its phones go with it) and commits. */
	protected void delete()
	{
		if (!read("=", ""))
		{
			errorMsg = localUtil.getMessages().getMessage("keynfound");
			return;
		}
		try
		{
			execute("DELETE FROM customer WHERE customer_id = ?", null, A1CustomerId);
			DBConnectionManager.getInstance().commit(remoteHandle, "DEFAULT");
			msgStatus = localUtil.getMessages().getMessage("sucdeleted");
			A1CustomerId = 0;
			clear();
		}
		catch (SQLException e)
		{
			errorMsg = e.getMessage();
			try
			{
				DBConnectionManager.getInstance().rollback(remoteHandle, "DEFAULT");
			}
			catch (SQLException ignored)
			{
			}
		}
	}

	protected void sa_startup_srv()
	{
		clear();
	}

	protected void sanomod()
	{
	}

	protected void samod()
	{
	}
}
