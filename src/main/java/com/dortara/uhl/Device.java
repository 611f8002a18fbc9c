package com.dortara.uhl;

import android.content.Context;

/**
 * An open haptic device: the default (composite) one, or one picked by index.
 */
public class Device
{
	private Device( ImmVibe immVibe, int hDevice )
	{
		m_immVibe = immVibe;
		m_hDevice = hDevice;
	}

	/**
	 * Opens the default device, a composite of all the devices there are.
	 */
	public static Device newDevice( Context context )
	{
		ImmVibe iv = ImmVibe.getInstance( context );
		return new Device( iv, iv.openCompositeDevice( iv.getDeviceCount() ) );
	}

	public static Device newDevice( Context context, int nIndex )
	{
		ImmVibe iv = ImmVibe.getInstance( context );
		return new Device( iv, iv.openDevice( nIndex ) );
	}

	public int getCapabilityInt32( int nCapability )
	{
		return m_immVibe.getDeviceCapabilityInt32( m_hDevice, nCapability );
	}

	/**
	 * @return the id of the playing effect
	 */
	public int playIVTEffect( IVTBuffer ivt, int nEffectIndex )
	{
		return m_immVibe.playIVTEffect( m_hDevice, ivt.getBuffer(), nEffectIndex );
	}

	public void stopAllPlayingEffects()
	{
		m_immVibe.stopAllPlayingEffects( m_hDevice );
	}

	public void close()
	{
		m_immVibe.closeDevice( m_hDevice );
	}

	private ImmVibe m_immVibe;
	private int m_hDevice;
}
