/*
 * Stand-in for libImmEmulatorJ, the software haptic emulator's native library, which can't be had.
 * Only the natives that the project's code reaches are here. It emulates one actuator device and
 * plays effects on the phone's Vibrator, the one held in ImmEmulator's field "vibrator".
 *
 * The IVT format of this stand-in: UTF-8 text, one effect a line, "name=milliseconds".
 * Every failure throws java.lang.RuntimeException with a message that says which.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define DEVICE_COUNT 1
#define CAPABILITY_ACTUATOR_TYPE 3
#define ACTUATOR_TYPE 1 /* EffectSet.ACTUATOR_ERM */
#define MAX_HANDLES 16

static int initialized;
static int handles[MAX_HANDLES]; /* nonzero: open; the handle is the slot plus 1 */
static int nextEffectId = 1;

static int fail(JNIEnv *env, const char *msg)
{
	(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), msg);
	return -1;
}

static int checkInit(JNIEnv *env)
{
	return initialized ? 0 : fail(env, "emulator not initialized");
}

static int checkHandle(JNIEnv *env, jint h)
{
	if (checkInit(env))
		return -1;
	if (h < 1 || h > MAX_HANDLES || !handles[h - 1])
		return fail(env, "unknown device handle");
	return 0;
}

static jint openHandle(JNIEnv *env)
{
	for (int i = 0; i < MAX_HANDLES; i++) {
		if (!handles[i]) {
			handles[i] = 1;
			return i + 1;
		}
	}
	return fail(env, "too many open devices");
}

/*
 * Finds effect `index`, or the one named `name` when it is not NULL. Returns its index and puts
 * its length in *ms, or -1 when there is none.
 */
static int findEffect(const char *ivt, size_t len, int index, const char *name, long *ms)
{
	int n = 0;
	size_t pos = 0;
	while (pos < len) {
		size_t end = pos;
		while (end < len && ivt[end] != '\n')
			end++;
		size_t lineEnd = end;
		if (lineEnd > pos && ivt[lineEnd - 1] == '\r')
			lineEnd--;
		if (lineEnd > pos) {
			size_t eq = pos;
			while (eq < lineEnd && ivt[eq] != '=')
				eq++;
			int match = name ? (strlen(name) == eq - pos && memcmp(name, ivt + pos, eq - pos) == 0) : n == index;
			if (match) {
				char num[32] = "0";
				size_t digits = lineEnd - eq - (eq < lineEnd);
				if (eq < lineEnd && digits < sizeof num) {
					memcpy(num, ivt + eq + 1, digits);
					num[digits] = 0;
				}
				*ms = atol(num);
				return n;
			}
			n++;
		}
		pos = end + 1;
	}
	return -1;
}

static int lookup(JNIEnv *env, jbyteArray buffer, int index, const char *name, long *ms)
{
	if (buffer == NULL)
		return fail(env, "no IVT buffer");
	jsize len = (*env)->GetArrayLength(env, buffer);
	jbyte *ivt = (*env)->GetByteArrayElements(env, buffer, NULL);
	int found = findEffect((const char *)ivt, len, index, name, ms);
	(*env)->ReleaseByteArrayElements(env, buffer, ivt, JNI_ABORT);
	if (found < 0)
		return fail(env, name ? "no effect with that name" : "effect index out of range");
	return found;
}

/* ImmEmulator's vibrator, or NULL with an exception pending when there is none. */
static jobject getVibrator(JNIEnv *env, jobject thiz)
{
	jfieldID fid = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, thiz), "vibrator", "Landroid/os/Vibrator;");
	if (fid == NULL)
		return NULL;
	jobject vibrator = (*env)->GetObjectField(env, thiz, fid);
	if (vibrator == NULL)
		fail(env, "no vibrator: setupVibrator was not called");
	return vibrator;
}

JNIEXPORT void JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_Initialize2(JNIEnv *env, jobject thiz)
{
	initialized = 1;
}

JNIEXPORT void JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_Terminate2(JNIEnv *env, jobject thiz)
{
	if (checkInit(env))
		return;
	memset(handles, 0, sizeof handles);
	initialized = 0;
}

JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_GetDeviceCount(JNIEnv *env, jobject thiz)
{
	return checkInit(env) ? -1 : DEVICE_COUNT;
}

JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_GetDeviceCapabilityInt32(JNIEnv *env, jobject thiz, jint h, jint capability)
{
	if (checkHandle(env, h))
		return -1;
	if (capability != CAPABILITY_ACTUATOR_TYPE)
		return fail(env, "unknown device capability");
	return ACTUATOR_TYPE;
}

JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_OpenDevice2(JNIEnv *env, jobject thiz, jint index)
{
	if (checkInit(env))
		return -1;
	if (index < 0 || index >= DEVICE_COUNT)
		return fail(env, "unknown device index");
	return openHandle(env);
}

JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_OpenCompositeDevice2(JNIEnv *env, jobject thiz, jintArray indices, jint count)
{
	if (checkInit(env))
		return -1;
	if (count < 1 || count > DEVICE_COUNT)
		return fail(env, "unknown device count for a composite device");
	return openHandle(env);
}

JNIEXPORT void JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_CloseDevice2(JNIEnv *env, jobject thiz, jint h)
{
	if (checkHandle(env, h) == 0)
		handles[h - 1] = 0;
}

JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_PlayIVTEffect(JNIEnv *env, jobject thiz, jint h, jbyteArray buffer, jint index)
{
	long ms;
	if (checkHandle(env, h) || lookup(env, buffer, index, NULL, &ms) < 0)
		return -1;
	jobject vibrator = getVibrator(env, thiz);
	if (vibrator == NULL)
		return -1;
	jmethodID vibrate = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, vibrator), "vibrate", "(J)V");
	if (vibrate == NULL)
		return -1;
	(*env)->CallVoidMethod(env, vibrator, vibrate, (jlong)ms);
	return (*env)->ExceptionCheck(env) ? -1 : nextEffectId++;
}

JNIEXPORT void JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_StopAllPlayingEffects(JNIEnv *env, jobject thiz, jint h)
{
	if (checkHandle(env, h))
		return;
	jobject vibrator = getVibrator(env, thiz);
	if (vibrator == NULL)
		return;
	jmethodID cancel = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, vibrator), "cancel", "()V");
	if (cancel != NULL)
		(*env)->CallVoidMethod(env, vibrator, cancel);
}

JNIEXPORT jint JNICALL Java_com_dortara_uhl_emulator_internal_ImmEmulator_GetIVTEffectIndexFromName(JNIEnv *env, jobject thiz, jbyteArray buffer, jstring name)
{
	long ms;
	if (checkInit(env))
		return -1;
	if (name == NULL)
		return fail(env, "no effect name");
	const char *utf = (*env)->GetStringUTFChars(env, name, NULL);
	int found = lookup(env, buffer, 0, utf, &ms);
	(*env)->ReleaseStringUTFChars(env, name, utf);
	return found;
}
