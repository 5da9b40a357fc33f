/*
 * Immutable holder of one command reference number, created only through the static factory and
 * exposed through a getter and a labelled toString.
 */
package chip.devicecontroller.model;

import app.sleep.TextHelper;

import java.util.Locale;
import java.util.logging.Logger;

public final class NoInvokeResponseData
{
	/**
	 * Boxed once from an int in the constructor, so it is never null.
	 */
	private final Integer commandRef;

	
	private NoInvokeResponseData(final int ref)
	{
		this.commandRef = Integer.valueOf(ref);
	}

	private static final Logger logger = Logger.getLogger(NoInvokeResponseData.class.getName());

	public static NoInvokeResponseData newInstance(final int ref)
	{
		return new NoInvokeResponseData(ref);
	}

	public Integer getCommandRef()
	{
		return commandRef;
	}

	
	@Override
	public String toString()
	{
		Locale locale = Locale.ENGLISH;
		return TextHelper.concatTwo("commandRef ", commandRef.toString());
	}

}
