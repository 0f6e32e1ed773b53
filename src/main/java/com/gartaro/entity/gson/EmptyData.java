/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.gartaro.entity.gson;

public class EmptyData {
}
