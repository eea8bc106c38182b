// Called by PrivacyActivity once a policy page has loaded: fills in the app and company names.
function fill(cls, name) { document.querySelectorAll('.' + cls).forEach(function (e) { e.textContent = name; }); }
function textModify(name) { fill('app', name); }
function setCompany(name) { fill('company', name); }
