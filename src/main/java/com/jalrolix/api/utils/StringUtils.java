/*
 * Static, stateless helpers for checking and reshaping strings. They do whole-string regex
 * matching, search for a fixed set of characters, test list membership, draw random ints and
 * convert snake_case to camelCase.
 */
package com.jalrolix.api.utils;

import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {

	public static void main(String[] args) {

	}

	public static boolean isNotContainSpecialCharacters(String str){
		String regex = "^[a-zA-Z0-9 ]*$";

		// matches needs the whole string to fit, and * also accepts "", so an empty string returns
		// true.
		return str.matches(regex);
	}

	public static boolean isValidateRegex(String str, String regex){

		return str.matches(regex);
	}

	public static boolean isContainSpecialCharacters(String str){
		return str.contains("<") ||
				str.contains(">") ||
				str.contains("%") ||
				str.contains("@") ||
				str.contains("#") ||
				str.contains("^") ||
				str.contains("&") ||
				str.contains("$") ||
				str.contains("~") ||
				str.contains("`");

	}
	
	public static boolean isContainSpace(String str){
		// Trimming first means that only inner spaces count: " ab " is false and "a b" is true.
		return str.trim().contains(" ");
	}

	public static boolean isContainsOnlyNumberAndComma(String str){
		String regex = "^[0-9,]*$";
		return str.matches(regex);
	}

	public static boolean containsStringInListString(String input, List<String> listContains){
		for(String elem: listContains){
			// The comparison is case-sensitive and returns on the first equal element.
			if(elem.equals(input)){
				return true;
			}
		}
		return false;
	}

	/*
	 Ham chuc nang lay ve so ngau nhien trong khoang [min, max], voi min < max;
	 * */
	public static int getRandomNumberInRange(int min, int max) {

		if (min >= max) {
			throw new IllegalArgumentException("max must be greater than min");
		}

		Random r = new Random();
		// nextInt(bound) yields 0..bound-1, so the +1 makes max inclusive: min 3, max 5 gives
		// nextInt(3) + 3, that is 3..5.
		return r.nextInt((max - min) + 1) + min;
	}

	/*
	 *Convert snake_case String (split character = "_") to camelCase
	 * */
	public static String toCamelCase(String snakeCase){
		// "USER_first_Name" lowercases and splits into user, first, name, giving "userFirstName";
		// trailing underscores are dropped by split.
		String[] listWords = snakeCase.toLowerCase().split("_");
		String camelCase = listWords[0];
		for(int index = 1; index<listWords.length; index++){
			camelCase += String.valueOf(listWords[index].charAt(0)).toUpperCase() + listWords[index].substring(1);
		}

		return camelCase;
	}

	/*
	 * Ham chuc nang valide chuoi ky tu dua vao Regex
	 * */
	public static boolean validateByRegex(String content, String regex){
		Pattern pattern = Pattern.compile(regex);
		return pattern.matcher(content).matches();

	}
}
