/*
 * Unit tests for the InvokeUtils reflection helpers; each builds beans or rows with the user and
 * row helpers and checks one method's result. User is the bean converted, compared and read.
 * Columns puts @Column on a field, on getters and on setters, so the order in which getAnnotation
 * looks at them can be pinned down. Tests share no state.
 */
package com.jalrolix.api.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;

import org.junit.jupiter.api.Test;

class InvokeUtilsTest {

	/**
	 * Three properties, so tests can leave age unset to show that it stays null, and can pass a
	 * wrong type for it to setPropertyValue.
	 */
	public static class User {
		@Column(name = "USER_ID")
		private Long userId;
		private String userName;
		private Integer age;

		public Long getUserId() { return userId; }
		public void setUserId(Long userId) { this.userId = userId; }
		public String getUserName() { return userName; }
		public void setUserName(String userName) { this.userName = userName; }
		public Integer getAge() { return age; }
		public void setAge(Integer age) { this.age = age; }
	}

	// @Column in several places, for the lookup order of getAnnotation
	abstract static class Columns {
		/**
		 * The property named both is annotated on its field and on its getter, and the test
		 * expects the field's name to win.
		 */
		@Column(name = "FIELD_COL")
		String both;
		String none;

		@Column(name = "GETTER_COL")
		abstract String getBoth();
		/**
		 * getterOnly is annotated on both its getter and its setter, and the test expects the
		 * getter's name.
		 */
		@Column(name = "GETTER_COL")
		abstract String getGetterOnly();
		@Column(name = "SETTER_COL")
		abstract void setGetterOnly(String value);
		@Column(name = "SETTER_COL")
		abstract void setSetterOnly(String value);
	}

	private static User user(Long userId, String userName, Integer age) {
		User user = new User();
		user.setUserId(userId);
		user.setUserName(userName);
		user.setAge(age);
		return user;
	}

	private static LinkedHashMap<String, Object> row(Object userId, String userName) {
		LinkedHashMap<String, Object> row = new LinkedHashMap<>();
		row.put("userId", userId);
		row.put("userName", userName);
		return row;
	}

	@Test
	void comparePropertyObjectListsDifferingProperties() {
		List<String> diff = InvokeUtils.comparePropertyObject(user(1L, "alice", 30), user(1L, "bob", 31));
		// Sorting by natural order means the test does not depend on the order in which
		// differences come back; sort needs a mutable list.
		diff.sort(null);
		assertEquals(List.of("age", "userName"), diff);
	}

	@Test
	void comparePropertyObjectReportsOneSidedNullOnlyAndSkipsOtherClasses() {
		// userName is null on both sides and is not reported, while age is null on one side only
		// and is.
		assertEquals(List.of("age"), InvokeUtils.comparePropertyObject(user(1L, null, 30), user(1L, null, null)));
		// The explicit Object type argument lets a User be compared with a String, and the test
		// expects no differences for objects of different classes.
		assertEquals(List.of(), InvokeUtils.<Object>comparePropertyObject(user(1L, "alice", 30), "alice"));
	}

	@Test
	void getListDeclaredFieldsObjectGivesGetterReturnTypes() {
		// Values are simple names of the getter return types, not full class names.
		assertEquals(Map.of("userId", "Long", "userName", "String", "age", "Integer"),
				InvokeUtils.getListDeclaredFieldsObject(new User()));
	}

	@Test
	void getPropertyValueReadsThroughGetterAndNullWithoutOne() {
		User alice = user(1L, "alice", 30);
		// The spaces around the name are expected to be ignored.
		assertEquals("alice", InvokeUtils.getPropertyValue(alice, " userName "));
		assertNull(InvokeUtils.getPropertyValue(alice, "missing"));
	}

	@Test
	void setPropertyValueWritesThroughSetterAndNullOnWrongType() {
		User alice = user(1L, "alice", 30);
		// On success the same object comes back; there is no setAge taking a String, so that call
		// is expected to give null.
		assertSame(alice, InvokeUtils.setPropertyValue(alice, "age", Integer.class, 31));
		assertEquals(31, alice.getAge());
		assertNull(InvokeUtils.setPropertyValue(alice, "age", String.class, "31"));
	}

	@Test
	void convertControllerDataToObjectTakesMapOrListOfMaps() throws Exception {
		// a small number parsed from request data is an Integer, for a Long property
		User single = (User) InvokeUtils.convertControllerDataToObject(User.class, row(1, "alice")).get(0);
		assertEquals(1L, single.getUserId());
		assertEquals("alice", single.getUserName());
		// age is not in the row, so it keeps its default null.
		assertNull(single.getAge());

		// Wrapped in an ArrayList so the second accepted shape, a list of LinkedHashMap rows, is
		// passed.
		ArrayList<LinkedHashMap<String, Object>> rows = new ArrayList<>(List.of(row(1L, "alice"), row(2L, "bob")));
		List users = InvokeUtils.convertControllerDataToObject(User.class, rows);
		assertEquals(2L, ((User) users.get(1)).getUserId());
		assertEquals("bob", ((User) users.get(1)).getUserName());
	}

	@Test
	void convertControllerDataToObjectGivesEmptyListForOtherData() throws Exception {
		// A HashMap copy is neither a LinkedHashMap nor a list of them, so no objects are
		// expected.
		assertEquals(List.of(), InvokeUtils.convertControllerDataToObject(User.class, new HashMap<>(row(1L, "a"))));
	}

	@Test
	void getAnnotationGivesLowerCasedColumnName() {
		// The annotation's USER_ID is returned in lower case.
		assertEquals("user_id",
				InvokeUtils.getAnnotation("userId", User.class.getDeclaredFields(), User.class.getDeclaredMethods()));
	}

	@Test
	void getAnnotationLooksAtFieldThenGetterThenSetter() {
		Field[] fields = Columns.class.getDeclaredFields();
		Method[] methods = Columns.class.getDeclaredMethods();
		assertEquals("field_col", InvokeUtils.getAnnotation("both", fields, methods));
		assertEquals("getter_col", InvokeUtils.getAnnotation("getterOnly", fields, methods));
		assertEquals("setter_col", InvokeUtils.getAnnotation("setterOnly", fields, methods));
		// When a property has no @Column anywhere, the test expects a NullPointerException rather
		// than null.
		assertThrows(NullPointerException.class, () -> InvokeUtils.getAnnotation("none", fields, methods));
	}
}
