package com.gh.esp.model;

public class EventMessage<T> {

	private int code;
	private T getValue;

	public EventMessage(int code, T param) {
		this.code = code;
		this.getValue = param;
	}

	public int getCode() {
		return code;
	}

	public T getValue() {
		return getValue;
	}

	public T getData() {
		return getValue;
	}

	public EventMessage(int code) {
		this.code = code;
	}
}
