/*
 * Stand-in for the game's native library (libcocos2dcpp.so), whose C++ is not here: only the three
 * natives that AppActivity declares. transMessage hands the message to android.util.Log under the
 * tag "transMessage", its three strings joined by tabs, so that everything the app sends to the
 * game shows in the log.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jboolean JNICALL Java_com_fenvinex_main_AppActivity_nativeIsDebug(JNIEnv *env, jclass cls)
{
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_fenvinex_main_AppActivity_nativeIsLandScape(JNIEnv *env, jclass cls)
{
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_fenvinex_main_AppActivity_transMessage(JNIEnv *env, jobject self,
		jstring funcName, jstring param1, jstring param2)
{
	jstring parts[3] = { funcName, param1, param2 };
	const char *chars[3];
	size_t length = 3;
	for (int i = 0; i < 3; ++i) {
		chars[i] = parts[i] ? (*env)->GetStringUTFChars(env, parts[i], NULL) : "";
		length += strlen(chars[i]);
	}
	char *message = malloc(length);
	snprintf(message, length, "%s\t%s\t%s", chars[0], chars[1], chars[2]);
	for (int i = 0; i < 3; ++i) {
		if (parts[i]) {
			(*env)->ReleaseStringUTFChars(env, parts[i], chars[i]);
		}
	}

	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "transMessage"),
		(*env)->NewStringUTF(env, message));
	free(message);
}
