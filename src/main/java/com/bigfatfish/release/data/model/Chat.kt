package com.bigfatfish.release.data.model

import kotlinx.serialization.Serializable

/**
 * One message of a conversation. role is "user" or "assistant" as this app writes it, and
 * reasoning_content stays null when a reply has no reasoning text.
 */
@Serializable
data class ChatMessage(val role: String, val content: String, val reasoning_content: String? = null)

/** The `/chat/completions` request. */
@Serializable
data class ChatRequestBody(val model: String, val messages: List<ChatMessage>)

/**
 * message defaults to null, so a choice without one still decodes.
 */
@Serializable
data class ChatChoice(val message: ChatMessage? = null)

/** The `/chat/completions` answer. */
@Serializable
data class ChatResponse(val choices: List<ChatChoice> = emptyList())

/** One reply: its text and its reasoning text ("" when the model gives none). */
data class ChatResult(val content: String, val reasoning: String)

/** One conversation as the session store keeps it. */
@Serializable
data class ChatSession(val id: String, val messages: List<ChatMessage>)

/** A stored API key under its name. */
@Serializable
data class SavedApiKey(val name: String, val key: String)
