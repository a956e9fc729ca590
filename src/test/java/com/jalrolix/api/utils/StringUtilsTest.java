/*
 * Tests the StringUtils checks on fixed inputs, mostly pairing a true case with a false one to
 * mark where each check changes its answer.
 */
package com.jalrolix.api.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class StringUtilsTest {

	@Test
	void characterChecks() {
		assertTrue(StringUtils.isNotContainSpecialCharacters("User 01"));
		// Letters, digits and a space pass here, but an underscore counts as special.
		assertFalse(StringUtils.isNotContainSpecialCharacters("user_01"));
		assertTrue(StringUtils.isContainSpecialCharacters("a<b"));
		// '<' counts as special for this check, while '!' does not.
		assertFalse(StringUtils.isContainSpecialCharacters("a!b"));
		assertTrue(StringUtils.isContainSpace("a b"));
		// Only a space inside the text counts; spaces at the ends do not.
		assertFalse(StringUtils.isContainSpace(" ab "));
		assertTrue(StringUtils.isContainsOnlyNumberAndComma("1,22,3"));
		// A dot is rejected, so only digits and commas pass.
		assertFalse(StringUtils.isContainsOnlyNumberAndComma("1.2"));
	}

	@Test
	void regexChecksMatchWholeString() {
		assertTrue(StringUtils.isValidateRegex("abc123", "[a-z]+\\d+"));
		// The trailing x makes it fail, so the pattern must match the whole string, not a part.
		assertFalse(StringUtils.isValidateRegex("abc123x", "[a-z]+\\d+"));
		assertTrue(StringUtils.validateByRegex("2026-12-16", "\\d{4}-\\d{2}-\\d{2}"));
		assertFalse(StringUtils.validateByRegex("x2026-12-16", "\\d{4}-\\d{2}-\\d{2}"));
	}

	@Test
	void containsStringInListStringNeedsEqualElement() {
		assertTrue(StringUtils.containsStringInListString("b", List.of("a", "b")));
		// The match is case-sensitive.
		assertFalse(StringUtils.containsStringInListString("B", List.of("a", "b")));
	}

	@Test
	void getRandomNumberInRangeIncludesBothEnds() {
		Set<Integer> seen = new HashSet<>();
		// With 1000 draws from three values, the chance of missing any one is at most 3 times
		// (2/3)^1000, which is negligible.
		for (int i = 0; i < 1000; i++) {
			seen.add(StringUtils.getRandomNumberInRange(1, 3));
		}
		assertEquals(Set.of(1, 2, 3), seen);
	}

	@Test
	void getRandomNumberInRangeRejectsMinNotBelowMax() {
		// min equal to max is rejected, not treated as a one-value range.
		assertThrows(IllegalArgumentException.class, () -> StringUtils.getRandomNumberInRange(3, 3));
	}

	@Test
	void toCamelCaseJoinsSnakeCaseWords() {
		// Words are lower-cased, and each word after the first starts with a capital: USER_NAME_ID
		// gives userNameId.
		assertEquals("userNameId", StringUtils.toCamelCase("USER_NAME_ID"));
	}
}
