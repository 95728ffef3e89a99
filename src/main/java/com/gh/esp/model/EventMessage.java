/*
 * Immutable holder pairing an int code with an optional payload; getValue and getData return the
 * same field, which stays null under the code-only constructor.
 */
package com.gh.esp.model;

public class EventMessage<T> {

	private int code;
	private T value;

	public EventMessage(int code, T value) {
		this.code = code;
		this.value = value;
	}

	public int getCode() {
		return code;
	}

	public T getValue() {
		return value;
	}

	public T getData() {
		return value;
	}

	public EventMessage(int code) {
		this.code = code;
	}
}
