package com.dortara.uhl.emulator.internal;

/**
 * The haptic device calls that ImmVibe passes on to an implementation, here the software emulator.
 */
public interface ImmVibeAPI
{
	int getDeviceCount();

	int getDeviceCapabilityInt32( int device, int id );

	int openDevice( int deviceIndex );

	int openCompositeDevice( int deviceCount );

	void closeDevice( int device );

	int playIVTEffect( int device, byte[] ivtBuffer, int index );

	void stopAllPlayingEffects( int device );

	int getIVTEffectIndexFromName( byte[] ivt, String effectName );
}
