/*
 * Tag-and-message logging hooks whose bodies are empty, so calls do nothing.
 */
package engage.daftarkhwan.util;

public class Logger {

    public static void logInfo(String tag,String message){
    }

    public static void logDebug(String tag,String message){
    }
}
