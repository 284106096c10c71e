package com.welretix.Childhood;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonTest {

	@Test
	public void dealStringCutsLatinAndChineseTextToTheKeptLength() {
		assertEquals("abcd...", Common.DealString("abcdefghij", 5, "..."));
		assertEquals("一二三..", Common.DealString("一二三四五六七八九十", 6, ".."));
		assertEquals("abc", Common.DealString("abc", 5, "..."));
		assertEquals("一二三", Common.DealString("一二三", 4, ".."));
	}
}
