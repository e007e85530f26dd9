<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:forEach var="message" items="${errorMessages}">
  <div class="errorMessage"><c:out value="${message}"/></div>
</c:forEach>
