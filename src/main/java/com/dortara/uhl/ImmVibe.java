package com.dortara.uhl;

import android.content.Context;

import com.dortara.uhl.emulator.internal.ImmEmulator;
import com.dortara.uhl.emulator.internal.ImmVibeAPI;

/**
 * Singleton over the haptic device API, here the software emulator.
 */
class ImmVibe
{
	private ImmVibe( ImmVibeAPI api )
	{
		m_api = api;
	}

	/**
	 * Points the emulator at this context's vibrator, which needs the VIBRATE permission, and
	 * returns the one instance.
	 */
	public static ImmVibe getInstance( Context context )
	{
		ImmEmulator.getInstance().setupVibrator( context );
		return getInstance();
	}

	/**
	 * The one instance, for callers with no Context; the vibrator is set up by the other accessor.
	 * It is made anew when the emulator it used was destroyed.
	 */
	static synchronized ImmVibe getInstance()
	{
		if( m_ivMe == null || m_ivMe.m_api != ImmEmulator.getInstance() )
			m_ivMe = new ImmVibe( ImmEmulator.getInstance() );
		return m_ivMe;
	}

	public int getDeviceCount()
	{
		return m_api.getDeviceCount();
	}

	public int getDeviceCapabilityInt32( int hDevice, int nCapability )
	{
		return m_api.getDeviceCapabilityInt32( hDevice, nCapability );
	}

	public int openDevice( int nIndex )
	{
		return m_api.openDevice( nIndex );
	}

	public int openCompositeDevice( int nDeviceCount )
	{
		return m_api.openCompositeDevice( nDeviceCount );
	}

	public void closeDevice( int hDevice )
	{
		m_api.closeDevice( hDevice );
	}

	public int playIVTEffect( int hDevice, byte[] ivt, int nIndex )
	{
		return m_api.playIVTEffect( hDevice, ivt, nIndex );
	}

	public void stopAllPlayingEffects( int hDevice )
	{
		m_api.stopAllPlayingEffects( hDevice );
	}

	public int getIVTEffectIndexFromName( byte[] ivt, String strName )
	{
		return m_api.getIVTEffectIndexFromName( ivt, strName );
	}

	private static ImmVibe m_ivMe;
	private ImmVibeAPI m_api;
}
