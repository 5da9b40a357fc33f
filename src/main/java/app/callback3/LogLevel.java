/*
 * Four log severities, listed from DEBUG up to ERROR.
 */
package app.callback3;

/**
 * 日志等级
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
