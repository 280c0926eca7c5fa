// Stand-in for VisiBroker's com.inprise.vbroker.PortableServerExt.BindSupportPolicyValueHelper: puts the bind support value in an Any, as its number, and takes it out.
package com.inprise.vbroker.PortableServerExt;

import org.omg.CORBA.Any;

public class BindSupportPolicyValueHelper
{
	public static void insert(Any any, BindSupportPolicyValue value)
	{
		any.insert_long(value.value());
	}

	/** The value in the Any; BY_INSTANCE is the only one here, any other gives null. */
	public static BindSupportPolicyValue extract(Any any)
	{
		return any.extract_long() == BindSupportPolicyValue.BY_INSTANCE.value() ? BindSupportPolicyValue.BY_INSTANCE : null;
	}
}
