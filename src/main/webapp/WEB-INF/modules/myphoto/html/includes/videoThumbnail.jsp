<%@ taglib uri="http://struts.apache.org/tags-tiles" prefix="tiles" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<tiles:useAttribute name="video"/>
<tiles:useAttribute name="index"/>
<div class="video">${index}: <c:out value="${video.name}"/></div>
