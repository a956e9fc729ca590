package com.jalrolix.api.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;

/**
 * Reflection helpers built on the getX/setX naming pattern: a field "userName" maps to getUserName
 * and setUserName.
 */
public class InvokeUtils {

	public static void main(String[] args) {

	}

	/*
	 * So sanh gia tri thuoc tinh giua 2 doi tuong (Object) cung loai;
	 * 
	 * */
	public static <T> List<String> comparePropertyObject(T obj01, T obj02) {
		List<String> listResultat = new ArrayList<>();

		// Objects of different runtime classes are not compared, so the result is an empty list,
		// not every field.
		if (obj01.getClass() == obj02.getClass()) {
			Map<String, String> listField = getListDeclaredFieldsObject(obj01);
			// Only fields declared on the runtime class itself are walked, not inherited ones.
			// HashMap iteration leaves the order of the returned names unspecified.
			for (String field : listField.keySet()) {

				// TH doi tuong khac null
				if (getPropertyValue(obj01, field) != null && getPropertyValue(obj02, field) != null) {
					// Values are compared through toString, so two different objects with equal
					// text count as equal. A field that is null on both sides is never reported.
					if (!getPropertyValue(obj01, field).toString().equals(getPropertyValue(obj02, field).toString())) {
						listResultat.add(field);
					}
				}

				// TH doi tuong 1 la null con lai doi tuong khac null
				else if ((getPropertyValue(obj01, field) != null && getPropertyValue(obj02, field) == null)
						|| (getPropertyValue(obj01, field) == null && getPropertyValue(obj02, field) != null)) {
					listResultat.add(field);
				}

			}
		}

		return listResultat;
	}

	/*
	 * Object --> ten thuoc tinh cho ty la dang string
	 * 
	 * */
	public static <T> Map<String, String> getListDeclaredFieldsObject(T obj) {
		try {
			// Each value is the simple name of the getter's return type, or null when the field
			// has no public "get" getter.
			Class classz = Class.forName(obj.getClass().getName());
			Field[] listField = classz.getDeclaredFields();
			Map<String, String> listStringField = new HashMap<>();
			for (Field elem : listField) {
				listStringField.put(elem.getName(), getPropertyReturnType(obj, elem.getName()));
			}
			return listStringField;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/*
	 * Get thuoc tinh cua class Dua vao ten thuoc tinh -> lay ra gia of thuoc
	 * tinh o instance object tuong ung
	 * 
	 * */
	public static <T> Object getPropertyValue(T obj, String property) {
		try {
			Class classz = Class.forName(obj.getClass().getName());
			// getMethod finds only public getters, inherited ones included. A missing getter and a
			// null value both come back as null.
			Method method = classz.getMethod("get" + convertUpperCaseFirstCharacter(property.trim()));
			return method.invoke(obj);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/*
	 * Set property value to instance Object
	 * 
	 * */
	public static <T> Object setPropertyValue(T obj, String property, Class propertyClassType, Object propertyValue) {
		try {
			Class classz = Class.forName(obj.getClass().getName());
			// getDeclaredMethod finds only setters declared on this exact class, and the parameter
			// type must match exactly. setAccessible lets non-public setters be called.
			Method method = classz.getDeclaredMethod("set" + convertUpperCaseFirstCharacter(property.trim()),
					propertyClassType);
			method.setAccessible(true);
			// Parsed request data holds a small number as Integer, so it is widened for a Long setter.
			if (propertyValue instanceof Integer && propertyClassType == Long.class) {
				propertyValue = ((Integer) propertyValue).longValue();
			}
			method.invoke(obj, propertyValue);
			// Returns the same instance on success and null on any caught failure.
			return obj;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}

	/*
	 * Data return from Controller
	 * 
	 * */
	public static List convertControllerDataToObject(Class tClass, Object data) throws Exception {
		// Only an ArrayList of LinkedHashMap or a single LinkedHashMap is converted. Null or any
		// other type yields an empty list.
		List listObject = new ArrayList<>();
		// TH tra ve ArrayList
		if (data instanceof ArrayList) {
			for (LinkedHashMap linkedHashMap : (ArrayList<LinkedHashMap>) data) {
				listObject.add(convertLinkedHashMapToObject(tClass, linkedHashMap));
			}
			// TH tra ve LinkedHashMap
		} else if (data instanceof LinkedHashMap) {

			listObject.add(convertLinkedHashMapToObject(tClass, (LinkedHashMap) data));
		}
		return listObject;
	}

	/*
	 * Convert LinkedHashMap to instance object
	 * 
	 * */
	public static Object convertLinkedHashMapToObject(Class tClass, LinkedHashMap linkedHashMap) throws Exception {
		// Requires a public no-argument constructor. Map keys must equal the field names. A
		// missing key passes null to the setter.
		Field[] fields = tClass.getDeclaredFields();
		// instance new object
		Object object = tClass.getConstructor().newInstance();
		for (int i = 0; i < fields.length; i++) {
			// A null value for a primitive setter parameter makes invoke throw
			// IllegalArgumentException, which is not caught and ends the conversion.
			setPropertyValue(object, fields[i].getName(), fields[i].getType(), linkedHashMap.get(fields[i].getName()));
		}
		return object;
	}

	/*
	 * Convert first character of String to upper case
	 * 
	 * */
	private static String convertUpperCaseFirstCharacter(String inputStr) {
		// viet hoa ki tu dau tien
		String firstCharacter = String.valueOf(inputStr.charAt(0)).toUpperCase();
		// An empty input throws StringIndexOutOfBoundsException from charAt(0).
		return firstCharacter + inputStr.substring(1, inputStr.length());
	}

	public static String getAnnotation(String propertyName, Field[] fields, Method[] methods) {
		Field field = null;
		Method getMethod = null;
		Method setMethod = null;
		Annotation annotation = null;
		for (Field f : fields) {
			if (f.getName().equals(propertyName)) {
				field = f;
				break;
			}
		}

		// lay ten ham get, set
		String getMethodName = "get" + convertUpperCaseFirstCharacter(propertyName.trim());
		String setMethodName = "set" + convertUpperCaseFirstCharacter(propertyName.trim());
		// With overloads of the same name, the last one in the array is kept.
		for (Method m : methods) {
			if (m.getName().equals(getMethodName)) {
				getMethod = m;
			}
			if (m.getName().equals(setMethodName)) {
				setMethod = m;
			}
		}

		// Lookup order is field, then getter, then setter. The first @Column found wins.
		if (field != null) {
			annotation = field.getAnnotation(Column.class);
		}

		if (getMethod != null && annotation == null) {
			annotation = getMethod.getAnnotation(Column.class);
		}

		if (setMethod != null && annotation == null) {
			annotation = setMethod.getAnnotation(Column.class);
		}
		// If none of them carries @Column, this throws NullPointerException. For example,
		// @Column(name = "USER_ID") gives "user_id".
		return ((Column) annotation).name().toLowerCase();
	}

	/*
	 * Ham chuc nang lay kieu du lieu tra ve cua thuoc tinh
	 * Data type of property
	 * */
	private static <T> String getPropertyReturnType(T elem, String property) {
		try {
			Class classz = Class.forName(elem.getClass().getName());
			Method method = classz.getMethod("get" + convertUpperCaseFirstCharacter(property.trim()));
			return method.getReturnType().getSimpleName();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return null;
	}

}
