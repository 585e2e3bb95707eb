package com.ixrelio.www.event;

/**
 * The chat history screen came to the front.
 */
public class ChatHistoryResumeEvent {
}
