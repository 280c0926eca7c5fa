// Stand-in for the VisiBroker ORB (com.inprise.vbroker.orb.ORB), which ApplicationServer names for the VisiBroker server: openjdk-orb's ORB, with VisiBroker's POA bind support.
package com.inprise.vbroker.orb;

import com.inprise.vbroker.PortableServerExt.BindSupportPolicyValue;
import com.inprise.vbroker.PortableServerExt.BindSupportPolicyValueHelper;
import com.sun.corba.se.impl.orb.ORBImpl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.PortableServer.POA;

/**
 * openjdk-orb's ORB, taking VisiBroker's POA bind support policy (type 0x56495301): a POA made
 * with BY_INSTANCE makes each object it activates with an id known by that id, as VisiBroker's
 * Smart Agent does. A client finds it as corbaloc::<host>:<port>/<object id>, at the Smart Agent's
 * port, vbroker.agent.port (14000 by default), where the ORB serves its persistent objects.
 */
public class ORB extends ORBImpl
{
	private static final int BIND_SUPPORT_POLICY_TYPE = 0x56495301;

	/** The bind support policy, as a POA keeps it. */
	private static class BindSupportPolicy extends LocalObject implements Policy
	{
		BindSupportPolicyValue value;

		BindSupportPolicy(BindSupportPolicyValue value)
		{
			this.value = value;
		}

		public int policy_type()
		{
			return BIND_SUPPORT_POLICY_TYPE;
		}

		public Policy copy()
		{
			return this;
		}

		public void destroy()
		{
		}
	}

	/** Persistent objects, as VisiBroker makes them, need a server id and a port in openjdk-orb. */
	protected void set_parameters(String[] args, Properties props)
	{
		Properties agent = new Properties();
		if (props != null)
			agent.putAll(props);
		agent.putIfAbsent("com.sun.CORBA.POA.ORBServerId", "1");
		agent.putIfAbsent("com.sun.CORBA.POA.ORBPersistentServerPort", agent.getProperty("vbroker.agent.port", "14000"));
		super.set_parameters(args, agent);
	}

	public Policy create_policy(int type, Any value) throws PolicyError
	{
		if (type == BIND_SUPPORT_POLICY_TYPE)
			return new BindSupportPolicy(BindSupportPolicyValueHelper.extract(value));
		return super.create_policy(type, value);
	}

	/** The root POA takes the bind support policy; openjdk-orb's own code gets it as it is. */
	public org.omg.CORBA.Object resolve_initial_references(String name) throws InvalidName
	{
		org.omg.CORBA.Object ref = super.resolve_initial_references(name);
		Class caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		return name.equals("RootPOA") && !caller.getName().startsWith("com.sun.corba.") ? bindSupport((POA) ref, false) : ref;
	}

	/**
	 * The POA, whose children come the same way; byInstance, it registers each object it
	 * activates with an id under that id.
	 */
	private POA bindSupport(final POA poa, final boolean byInstance)
	{
		return (POA) Proxy.newProxyInstance(POA.class.getClassLoader(), new Class[] {POA.class}, new InvocationHandler()
		{
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
			{
				Object result;
				try
				{
					result = method.invoke(poa, args);
				}
				catch (InvocationTargetException e)
				{
					throw e.getTargetException();
				}
				if (method.getName().equals("create_POA"))
				{
					boolean instance = false;
					for (Policy policy : (Policy[]) args[2])
						instance |= policy instanceof BindSupportPolicy && ((BindSupportPolicy) policy).value == BindSupportPolicyValue.BY_INSTANCE;
					return bindSupport((POA) result, instance);
				}
				if (byInstance && method.getName().equals("activate_object_with_id"))
					register_initial_reference(new String((byte[]) args[0]), poa.id_to_reference((byte[]) args[0]));
				return result;
			}
		});
	}
}
