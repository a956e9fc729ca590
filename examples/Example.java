/*
 * Runs each utility once on a small User bean and prints the results, with timing points between
 * the groups. A one-row map keyed by property names is turned into User objects. Reflection
 * helpers then read, write, compare and list the bean's properties, and string checks run on fixed
 * inputs. One StatusLogDetail, made before any work, collects the named points, and its end log is
 * printed last.
 */
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.persistence.Column;

import com.jalrolix.api.utils.InvokeUtils;
import com.jalrolix.api.utils.StatusLogDetail;
import com.jalrolix.api.utils.StringUtils;

/*
 * A caller of the utils library: a small bean, then each job used on it.
 * */
public class Example {

	public static class User {
		@Column(name = "USER_ID")
		private Long userId;
		private String userName;

		public Long getUserId() { return userId; }
		public void setUserId(Long userId) { this.userId = userId; }
		public String getUserName() { return userName; }
		public void setUserName(String userName) { this.userName = userName; }
	}

	public static void main(String[] args) throws Exception {
		StatusLogDetail log = new StatusLogDetail("example");

		// Keys are spelled as the bean's property names, and userId holds a Long to match the
		// field's type.
		LinkedHashMap<String, Object> row = new LinkedHashMap<>();
		row.put("userId", 1L);
		row.put("userName", "alice");
		ArrayList<LinkedHashMap<String, Object>> data = new ArrayList<>();
		data.add(row);
		// The result is a raw List, so each element is cast to User before its getters are used.
		List users = InvokeUtils.convertControllerDataToObject(User.class, data);
		User alice = (User) users.get(0);
		System.out.println("convertControllerDataToObject: " + users.size() + " user, " + alice.getUserName());
		System.out.println(log.addPeriodPoint("converted"));

		// Converting the same row gives a second User equal to alice; after its name is set to
		// bob, the two differ only in userName, which is what the comparison prints.
		User bob = (User) InvokeUtils.convertLinkedHashMapToObject(User.class, row);
		InvokeUtils.setPropertyValue(bob, "userName", String.class, "bob");
		System.out.println("getPropertyValue userName: " + InvokeUtils.getPropertyValue(bob, "userName"));
		System.out.println("comparePropertyObject: " + InvokeUtils.comparePropertyObject(alice, bob));
		System.out.println("getListDeclaredFieldsObject: " + InvokeUtils.getListDeclaredFieldsObject(bob));
		// Both fields and methods are passed so the column name can be found on either the field
		// or an accessor.
		System.out.println("getAnnotation userId: "
				+ InvokeUtils.getAnnotation("userId", User.class.getDeclaredFields(), User.class.getDeclaredMethods()));
		System.out.println(log.addPeriodPoint("reflection", "2 users"));

		System.out.println("toCamelCase USER_NAME: " + StringUtils.toCamelCase("USER_NAME"));
		System.out.println("isNotContainSpecialCharacters bob: " + StringUtils.isNotContainSpecialCharacters("bob"));
		System.out.println("isContainSpecialCharacters a@b: " + StringUtils.isContainSpecialCharacters("a@b"));
		System.out.println("isContainSpace \"a b\": " + StringUtils.isContainSpace("a b"));
		System.out.println("isContainsOnlyNumberAndComma 1,2: " + StringUtils.isContainsOnlyNumberAndComma("1,2"));
		System.out.println("isValidateRegex bob [a-z]+: " + StringUtils.isValidateRegex("bob", "[a-z]+"));
		System.out.println("validateByRegex 42 \\d+: " + StringUtils.validateByRegex("42", "\\d+"));
		System.out.println("containsStringInListString bob: "
				+ StringUtils.containsStringInListString("bob", List.of("alice", "bob")));
		// Both 1 and 6 can come out, as StringUtilsTest checks for its own range.
		System.out.println("getRandomNumberInRange 1..6: " + StringUtils.getRandomNumberInRange(1, 6));
		// Printed last so the end log holds both points added above.
		System.out.println(log.getEndPeriodLog());
	}
}
