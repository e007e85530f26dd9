<%@ taglib uri="http://struts.apache.org/tags-tiles" prefix="tiles" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<tiles:useAttribute name="audio"/>
<tiles:useAttribute name="index"/>
<div class="audio">${index}: <c:out value="${audio.name}"/></div>
