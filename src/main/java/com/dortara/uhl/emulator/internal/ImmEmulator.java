package com.dortara.uhl.emulator.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Software haptic feedback emulator backed by a native library,
 * to be used when TouchSense is not present.
 */
public class ImmEmulator implements ImmVibeAPI
{
    /**
     * Must run before any native method is called; if the library cannot load, class
     * initialization fails with an UnsatisfiedLinkError.
     */
    static
    {
        System.loadLibrary("ImmEmulatorJ");
    }

    /**
     * Singleton accessor.
     * 
     * @return The default ImmVibe haptic feedback emulator
     */
    public static synchronized ImmEmulator getInstance()
    {
        ImmEmulator instance;
        if (null == sInstance)
        {
            instance = new ImmEmulator();
            // The instance is published only after initialize returns, so a throwing initialize
            // leaves nothing cached. On SDK 11 and below the constructor has already called
            // initialize, so Initialize2 runs twice there.
            instance.initialize();
            sInstance = instance;
        }
        else
        {
            instance = sInstance;
        }
        
        return instance;
    }

    /**
     * Obtains the system vibrator; requires the VIBRATE permission.
     */
    public void setupVibrator(Context context)
    {
        // Throws before the vibrator field is touched, so a refused permission leaves it
        // unchanged.
        int result = context.checkCallingOrSelfPermission("android.permission.VIBRATE");
        if (result != PackageManager.PERMISSION_GRANTED)
        {
            throw new SecurityException("Emulator requires VIBRATE permission");
        }
                
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
    }
    
    /**
     * Releases the vibrator, stops the update timer and terminates the native emulator.
     */
    public void destroy()
    {
        // Any exception is swallowed so destroy can run from finalize and be repeated; a second
        // call finds the timer null and does not terminate again, so it cannot end an emulator
        // that a later getInstance has started.
        try
        {
            // Cleared first so an update that still runs passes null rather than the old vibrator.
            vibrator = null;
            
            if (null != timer)
            {
                // Cancelled before terminate so no further update is scheduled against a
                // terminated emulator; Timer.cancel lets a running task finish but stops later
                // runs. A cancelled Timer cannot be reused, so sInstance is cleared below and the
                // next getInstance makes a new emulator.
                timer.cancel();
                timer = null;
            }
            
            if (!terminated)
            {
                terminate();
                terminated = true;
            }
            synchronized (ImmEmulator.class)
            {
                if (sInstance == this)
                    sInstance = null;
            }
        }
        catch (Exception ignore)
        {
        }
    }
    
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            // The timer task holds this instance, so while the timer runs the object stays
            // reachable and finalize cannot run; only an explicit destroy stops the timer.
            destroy();
        }
        finally
        {
            super.finalize();
        }
    }

    public void initialize()
    {
    	Initialize2();
    }

    public void terminate()
    {
    	Terminate2();
    }

    public int getDeviceCount()
    {
        return GetDeviceCount();
    }

    public int getDeviceState(int device)
    {
        return GetDeviceState(device);
    }

    public boolean getDeviceCapabilityBool(int device, int id)
    {
        return GetDeviceCapabilityBool(device, id);
    }

    public int getDeviceCapabilityInt32(int device, int id)
    {
        return GetDeviceCapabilityInt32(device, id);
    }

    public String getDeviceCapabilityString(int device, int id)
    {
        return GetDeviceCapabilityString(device, id);
    }

    public int openDevice(int deviceIndex)
    {
        return OpenDevice2(deviceIndex);
    }

    /**
     * This method signature is provided for source compatibility with TS3000 applications.
     * The name is ignored.
     */
    public int openDevice(int deviceIndex, String name)
    {
        return OpenDevice2(deviceIndex);
    }

    /**
     * Opens a composite device; no device array is passed to the emulator.
     */
    public int openCompositeDevice(int deviceCount)
    {
        return OpenCompositeDevice2(null, deviceCount);
    }

    /**
     * This method signature is provided for source compatibility with TS3000 applications.
     * The device array and name are ignored.
     */
    public int openCompositeDevice(int[] devices, int deviceCount, String name)
    {
        // Only deviceCount reaches the native call; devices and name are dropped.
        return OpenCompositeDevice2(null, deviceCount);
    }
	
    /**
     * Closes the device, unless the handle is -1.
     */
    public void closeDevice( int device )
    {
    	// A handle of -1 is treated as never opened and not passed to the native close.
    	if (device != -1)
    		CloseDevice2(device);
    }

    public boolean getDevicePropertyBool(int device, int property)
    {
        return GetDevicePropertyBool(device, property);
    }

    public void setDevicePropertyBool(int device, int property, boolean value)
    {
    	SetDevicePropertyBool(device, property, value);
    }

    public int getDevicePropertyInt32(int device, int property)
    {
        return GetDevicePropertyInt32(device, property);
    }

    public void setDevicePropertyInt32(int device, int property, int value)
    {
    	SetDevicePropertyInt32(device, property, value);
    }

    public String getDevicePropertyString(int device, int property)
    {
        return GetDevicePropertyString(device, property);
    }

    public void setDevicePropertyString(int device, int property, String value)
    {
    	SetDevicePropertyString(device, property, value);
    }

    public int playIVTEffect(int device, byte[] ivtBuffer, int index)
    {
        return PlayIVTEffect( device, ivtBuffer, index);
    }

    /**
     * loops is a byte, so repeat counts at this layer lie in -128..127.
     */
    public int playIVTEffectRepeat(int device, byte[] ivtBuffer, int index, byte loops)
    {
        return PlayIVTEffectRepeat( device, ivtBuffer, index, loops);
    }

    public int playMagSweepEffect( int device, int magnitude, int duration, int style,
               	int attackTime, int attackLevel, int fadeTime, int fadeLevel)
    {
        return PlayMagSweepEffect( device, magnitude, duration, style, attackTime, attackLevel, fadeTime, fadeLevel);
    }

    public int playPeriodicEffect( int device, int magnitude, int duration, int style,
            int position, int frequency, int attackTime, int attackLevel, int fadeTime)
    {
        return PlayPeriodicEffect( device, magnitude, duration, style, position, frequency, attackTime, attackLevel, fadeTime);
    }

    public int playWaveformEffect(int device, byte[] samples, int bufferLength, int amplitude, int loops, int envIdx)
    {
        return PlayWaveformEffect( device, samples, bufferLength, amplitude, loops, envIdx);
    }

    public void modifyPlayingMagSweepEffect( int device, int effectId, int magnitude, int duration, int style,
            int attackTime, int attackLevel, int fadeTime, int fadeLevel )
    {
    	ModifyPlayingMagSweepEffect( device, effectId, magnitude, duration, style, attackTime, attackLevel, fadeTime, fadeLevel );
    }

    public void modifyPlayingPeriodicEffect( int device, int effectId, int magnitude, int duration, int style,
            int frequency, int attackTime, int attackLevel, int fadeTime, int fadeLevel )
    {
    	ModifyPlayingPeriodicEffect( device, effectId, magnitude, duration, style, frequency, attackTime, attackLevel, fadeTime, fadeLevel );
    }

    public int getEffectState(int device, int effect)
    {
        return GetEffectState(device, effect);
    }

    public void pausePlayingEffect(int device, int effect)
    {
    	PausePlayingEffect(device, effect);
    }

    public void resumePausedEffect(int device, int effect)
    {
    	ResumePausedEffect(device, effect);
    }

    public void stopPlayingEffect(int device, int effect)
    {
    	StopPlayingEffect(device, effect);
    }

    public void stopAllPlayingEffects(int device)
    {
    	StopAllPlayingEffects(device);
    }

    public int createStreamingEffect(int device)
    {
        return CreateStreamingEffect(device);
    }

    public void destroyStreamingEffect(int device, int effectId)
    {
    	DestroyStreamingEffect(device, effectId);
    }

    public void playStreamingSample(int device, int effectId, byte[] samples, int sampleCount)
    {
    	PlayStreamingSample(device, effectId, samples, sampleCount);
    }

    public void playStreamingSampleWithOffset(int device, int effectId, byte[] samples, int sampleCount, int offset)
    {
    	PlayStreamingSampleWithOffset(device, effectId, samples, sampleCount, offset);
    }

    /**
     * @return an IVT object containing the built-in effects
     */
    public byte[] getBuiltInEffects()
    {
        return GetBuiltInEffects();
    }

    /**
     * @param device
     * @param index the index of the built-in predefined effect
     */
    public int playBuiltInEffect(int device, int index)
    {
        // The built-in IVT is fetched from native code on every play, not cached.
        return PlayIVTEffect( device, GetBuiltInEffects(), index);
    }

    /**
     * @param device
     * @param index the index of the built-in predefined effect
     * @param loops the number of times to repeat the effect
     */
    public int playBuiltInEffectRepeat(int device, int index, byte loops)
    {
        return PlayIVTEffectRepeat( device, GetBuiltInEffects(), index, loops);
    }

    /**
     * @param ivt the library to access
     * @return the number of effects in the library
     */
    public int getIVTEffectCount(byte[] ivt)
    {
        return GetIVTEffectCount(ivt);
    }
    
    /**
     * @param ivt the library to access
     * @param nIndex index of the effect
     * @return name of the effect
     */
    public String getIVTEffectName(byte[] ivt, int nIndex)
    {
    	return GetIVTEffectName(ivt, nIndex);
    }
    
    /**
     * @param ivt the library to access
     * @param effectName name of the effect to look up
     * @return index of the effect
     */
    public int getIVTEffectIndexFromName(byte[] ivt, String effectName)
    {
        return GetIVTEffectIndexFromName(ivt, effectName);
    }

    /**
     * @param ivt the library to access
     * @param index is the index of a haptic effect
     * @return the effect type
     */
    public int getIVTEffectType(byte[] ivt, int index)
    {
        return GetIVTEffectType(ivt, index);
    }

    /**
     * @param ivt the library to access, containing a haptic effect
     * @param index is the index of a haptic effect
     * @return effect duration
     */
    public int getIVTEffectDuration(byte[] ivt, int index)
    {
        return GetIVTEffectDuration(ivt, index);
    }

    /**
     * @param ivt to access
     * @param index is the index of a haptic effect
     */
    public void getIVTMagSweepEffectDefinition(byte[] ivt, int index, int[] style, int[] magnitude, int[] duration, int[] attackTime, int[] attackLevel, int[] fadeTime, int[] fadeLevel)
    {
    	GetIVTMagSweepEffectDefinition(ivt, index, style, magnitude, duration, attackTime, attackLevel, fadeTime, fadeLevel);
    }

    /**
     * @param ivt to access
     * @param index is the index of a haptic effect
     */
    public void getIVTPeriodicEffectDefinition(byte[] ivt, int index, int[] style, int[] magnitude, int[] period, int[] duration, int[] attackTime, int[] attackLevel, int[] fadeTime, int[] fadeLevel)
    {
    	GetIVTPeriodicEffectDefinition(ivt, index, style, magnitude, period, duration, attackTime, attackLevel, fadeTime, fadeLevel);
    }

    /**
     * @param ivt the IVT object to save
     * @param strFile the full path to save the object
     */
    public void saveIVTFile( byte[] ivt, String strFile )
    {
    	SaveIVTFile(ivt, strFile);
    }

    /**
     * @param strFile is the full path to the file to delete
     */
    public void deleteIVTFile( String strFile )
    {
    	DeleteIVTFile(strFile);
    }

    /**
     * @param byteCount capacity to allocate for the new IVT object.
     */
    public byte[] initializeIVTBuffer(int byteCount)
    {
        return InitializeIVTBuffer(byteCount);
    }

    /**
     * @param ivt a previously created IVT object
     * @return the size of the IVT object
     */
    public int getIVTSize(byte[] ivt)
    {
        return GetIVTSize2( ivt );
    }

    /**
     * @param ivt a previously created IVT object
     * @param unused1 an ignored integer
     * @return the size of the IVT object
     */
    public int getIVTSize(byte[] ivt, int unused1)
    {
    	return GetIVTSize2( ivt );
    }    

    /**
     * @param ivtOld	a previously created IVT object, to contain the new effect
     * 		Note: upon return, the IVT reference may become invalid.  Use the return value.
     * @param index		the position within the library to place the new effect.
     * @param element	effect specification to insert into the library.
     * @param rtp		optional real-time playback information.
     * @return			the current IVT object.
     */
    public byte[] insertIVTElement(byte[] ivtOld, int index, int[] element, byte[] rtp)
    {
        return InsertIVTElement2( ivtOld, index, element, rtp);
    }

    /**
     * @param ivt			a previously created IVT object, to contain the new effect.
     * @param index			ignored.
     * @param elementIndex	the position within the library to place the new effect.
     * @param element		effect specification to insert into the library.
     * @return the current IVT object.
     */
    public byte[] insertIVTElement(byte[] ivt, int index, int elementIndex, int[] element)
    {
        // This overload never passes real-time playback data.
        return InsertIVTElement2( ivt, elementIndex, element, null);
    }

    /**
     * @param ivt		a previously created IVT object, to remove the specified effects.
     * @param index		indicates the position within the library to remove the first effect.
     * @param count		the number of effects to remove.
     * @return the current IVT object.
     */
    public byte[] removeIVTElement(byte[] ivt, int index, int count)
    {
        return RemoveIVTElement2( ivt, index, count);
    }

    public byte[] removeIVTElement(byte[] ivt, int unused1, int index, int nCount)
    {
    	// unused1 is dropped, so this matches removeIVTElement(ivt, index, count).
    	return RemoveIVTElement2( ivt, index, nCount);
    }
    
    /**
     * @param ivt		a previously created IVT object.
     * @param index		indicates the position within the library of the first element to read.
     * @param count		the number of elements to read.
     * @return an array of elements.
     */
    public int[] readIVTElement(byte[] ivt, int index, int count)
    {
        return ReadIVTElement2( ivt, index, count);
    }

    public int[] readIVTElement(byte[] ivt, int unused, int index, int nCount)
    {
    	// unused is dropped, so this matches readIVTElement(ivt, index, count).
    	return ReadIVTElement2( ivt, index, nCount);
    }

    public byte[] readIVTElementData(byte[] pIVTBuffer, int nIndex, int byWhat)
    {
        // byWhat is not used; nIndex is passed as both the start and the end index.
        return ReadIVTElementData(pIVTBuffer, nIndex, nIndex);    	
    }
    
    /**
     * The constructor is public; each instance built on SDK 11 and below starts its own timer,
     * separate from the singleton.
     */
    public ImmEmulator() {
        int nVersion = Build.VERSION.SDK_INT;
        Log.i("ImmEmulator", "Detected Android SDK version " + nVersion);
        // Older platforms drive the vibrator from a periodic native update
        if (nVersion <= Build.VERSION_CODES.HONEYCOMB) {
            // new Timer() runs a non-daemon thread until destroy cancels it.
            timer = new Timer();
            initialize();
            // This schedule overload is fixed-delay: each run starts 25 ms after the previous one
            // actually began, so a slow DriverUpdate lowers the rate instead of bunching runs.
            timer.schedule(new TimerTask() {
                public void run() {
                    // The vibrator field is read on each run, so setupVibrator and destroy take
                    // effect at the next update; it is null until setupVibrator succeeds.
                    DriverUpdate(vibrator);
                }
            }, 0, HAPTIC_UPDATE_PERIOD_MS);
        }
    }

    private static ImmEmulator sInstance = null;
    
    /**
     * A 25 ms period gives at most 40 updates per second.
     */
    private static final int HAPTIC_UPDATE_PERIOD_MS = 25;

    private Vibrator vibrator = null;

    private Timer timer = null;

    private boolean terminated = false;

//****************************************************************************
// Emulation class functions
    
    @SuppressWarnings("unused")
    private native void Initialize2();

    @SuppressWarnings("unused")
    private native void Terminate2();

    @SuppressWarnings("unused")
    private native int GetDeviceCount();

    @SuppressWarnings("unused")
    private native int GetDeviceState(int iHDevice);

    @SuppressWarnings("unused")
    private native boolean GetDeviceCapabilityBool(int iHDevice, int eCapability);

    @SuppressWarnings("unused")
    private native int GetDeviceCapabilityInt32(int iHDevice, int eCapability);

    @SuppressWarnings("unused")
    private native String GetDeviceCapabilityString(int iHDevice, int eCapability);

    @SuppressWarnings("unused")
    private native int OpenDevice2(int iDeviceIndex);

    @SuppressWarnings("unused")
    private native int OpenCompositeDevice2(int[] iDeviceIndexArray, int iDeviceCount);

    @SuppressWarnings("unused")
    private native void CloseDevice2(int iHDevice);

    @SuppressWarnings("unused")
    private native boolean GetDevicePropertyBool(int iHDevice, int eProperty);

    @SuppressWarnings("unused")
    private native void SetDevicePropertyBool(int iHDevice, int eProperty, boolean bPropertyBool);

    @SuppressWarnings("unused")
    private native int GetDevicePropertyInt32(int iHDevice, int eProperty);

    @SuppressWarnings("unused")
    private native void SetDevicePropertyInt32(int iHDevice, int eProperty, int iPropertyInt32);

    @SuppressWarnings("unused")
    private native String GetDevicePropertyString(int iHDevice, int eProperty);

    @SuppressWarnings("unused")
    private native void SetDevicePropertyString(int iHDevice, int eProperty, String strPropertyString);

    @SuppressWarnings("unused")
    private native int PlayIVTEffect(int iHDevice, byte[] pIVTBuffer, int iEffectIndex);

    @SuppressWarnings("unused")
    private native int PlayIVTEffectRepeat(int iHDevice, byte[] pIVTBuffer, int iEffectIndex, byte byRepeatCount);

    @SuppressWarnings("unused")
    private native int	PlayMagSweepEffect( int iHDevice, int iMagnitude, int iDuration, int iStyle,
                                int iAttackTime, int iAttackLevel, int iFadeTime, int iFadeLevel );

    @SuppressWarnings("unused")
    private native int	PlayPeriodicEffect( int iHDevice, int iMagnitude, int iDuration, int iStyle, int iPosition,
                                int iFrequency, int iAttackTime, int iAttackLevel, int iFadeTime );

    @SuppressWarnings("unused")
    private native int	PlayWaveformEffect( int iHDevice, byte[] byBuffer, int iBufferLength, int iAmplitude,
                        int iLoops, int iInitialGain );

    @SuppressWarnings("unused")
    private native void	ModifyPlayingMagSweepEffect( int iHDevice, int iEffectId, int iMagnitude, int iDuration,
                         int iStyle, int iAttackTime, int iAttackLevel, int iFadeTime, int iFadeLevel );

    @SuppressWarnings("unused")
    private native void	ModifyPlayingPeriodicEffect( int iHDevice, int iEffectId, int iMagnitude, int iDuration, int iStyle,
                                int iFrequency, int iAttackTime, int iAttackLevel, int iFadeTime, int iFadeLevel );

    @SuppressWarnings("unused")
    private native int GetEffectState(int iHDevice, int iEffectId);

    @SuppressWarnings("unused")
    private native void PausePlayingEffect( int iHDevice, int iEffectId );

    @SuppressWarnings("unused")
    private native void ResumePausedEffect( int iHDevice, int iEffectId );

    @SuppressWarnings("unused")
    private native void StopPlayingEffect( int iHDevice, int iEffectId );

    @SuppressWarnings("unused")
    private native void StopAllPlayingEffects(int iHDevice);

    @SuppressWarnings("unused")
    private native int CreateStreamingEffect(int iHDevice);

    @SuppressWarnings("unused")
    private native void DestroyStreamingEffect(int iHDevice, int iEffectId);

    @SuppressWarnings("unused")
    private native void PlayStreamingSample(int iHDevice, int iEffectId, byte[] abySamples, int iNumSamples);

    @SuppressWarnings("unused")
    private native void PlayStreamingSampleWithOffset(int iHDevice, int iEffectId, byte[] abySamples, int iNumSamples,
            						int iOffset);

    @SuppressWarnings("unused")
    private native byte[] GetBuiltInEffects();

    @SuppressWarnings("unused")
    private native int	GetIVTEffectCount( byte[] pbyIVTBuffer );
    
    @SuppressWarnings("unused")
    private native String GetIVTEffectName( byte[] pbyIVTBuffer, int iEffectIndex );

    @SuppressWarnings("unused")
    private native int	GetIVTEffectIndexFromName( byte[] pbyIVTBuffer, String strEffectName );

    @SuppressWarnings("unused")
    private native int GetIVTEffectType(byte[] pIVTBuffer, int iEffectIndex);

    @SuppressWarnings("unused")
    private native int GetIVTEffectDuration(byte[] pIVTBuffer, int iEffectIndex);

    @SuppressWarnings("unused")
    private native void GetIVTMagSweepEffectDefinition(byte[] pbyIVTBuffer, int iEffectIndex,
			int[] piStyle, int[] piMagnitude, int[] piDuration, 
			int[] piAttackTime, int[] piAttackLevel, int[] piFadeTime, int[] piFadeLevel);

    @SuppressWarnings("unused")
    private native void GetIVTPeriodicEffectDefinition(byte[] pbyIVTBuffer, int iEffectIndex,
			int[] piStyle, int[] piMagnitude, int[] piPeriod,
			int[] piDuration, int[] piAttackTime, int[] piAttackLevel, int[] piFadeTime, int[] piFadeLevel);

    @SuppressWarnings("unused")
    private native void SaveIVTFile(byte[] pIVTBuffer, String fileName);
    
    @SuppressWarnings("unused")
    private native void DeleteIVTFile(String fileName);

    @SuppressWarnings("unused")
    private native byte[] InitializeIVTBuffer(int bufferLength);    

    @SuppressWarnings("unused")
    private native int GetIVTSize2(byte[] pIVTBuffer);

    @SuppressWarnings("unused")
    private native byte[] InsertIVTElement2(byte[] pIVTBuffer, int index, int[] pElement, byte[] pRTPElement);

    @SuppressWarnings("unused")
    private native byte[] RemoveIVTElement2(byte[] pIVTBuffer, int startIndex, int count);

    @SuppressWarnings("unused")
    private native int[] ReadIVTElement2(byte[] pIVTBuffer, int startIndex, int count);

    @SuppressWarnings("unused")
    private native byte[] ReadIVTElementData( byte[] pIVTBuffer, int iStartIndex, int iEndIndex);
    
    @SuppressWarnings("unused")
    private native int DriverUpdate(Vibrator vibrator);
    
    /**
     * These static natives need no instance, but calling one still initializes the class and so
     * loads the native library first.
     */
    @SuppressWarnings("unused")
    public native static int SetDeviceKernelParameter(int iHDevice, int iParamID, int iParamValue);
    
    @SuppressWarnings("unused")
    public native static int GetDeviceKernelParameter(int iHDevice, int iParamID);
}
