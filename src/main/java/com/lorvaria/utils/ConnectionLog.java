package com.lorvaria.utils;

// 推送服务的连接日志（服务只声明了此类型的字段，日志实际写在RMS的"info"中）
public class ConnectionLog {
}
