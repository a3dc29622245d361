// The helper functions of proxy auto-config scripts, merged by KAITOPac before the script's FindProxyForURL
// (KAITOPac appends myIpAddress()). Names are resolved by the app through the "kaito" bridge.
var PAC_DAYS = ["SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"];
var PAC_MONTHS = ["JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"];

function dnsResolve(host) { return kaito.dnsResolve(host); }
function isResolvable(host) { return dnsResolve(host) != null; }
function isPlainHostName(host) { return host.indexOf(".") < 0; }
function dnsDomainIs(host, domain) { return host.length >= domain.length && host.substring(host.length - domain.length) == domain; }
function localHostOrDomainIs(host, hostdom) { return host == hostdom || hostdom.indexOf(host + ".") == 0; }
function dnsDomainLevels(host) { return host.split(".").length - 1; }

function convert_addr(ip) {
  var b = ip.split(".");
  return ((b[0] << 24) | (b[1] << 16) | (b[2] << 8) | b[3]) >>> 0;
}

function isInNet(host, pattern, mask) {
  var ip = /^\d+\.\d+\.\d+\.\d+$/.test(host) ? host : dnsResolve(host);
  if (ip == null) return false;
  var m = convert_addr(mask);
  return ((convert_addr(ip) & m) >>> 0) == ((convert_addr(pattern) & m) >>> 0);
}

function shExpMatch(str, shexp) {
  var re = shexp.replace(/[.+^${}()|[\]\\]/g, "\\$&").replace(/\*/g, ".*").replace(/\?/g, ".");
  return new RegExp("^" + re + "$").test(str);
}

// The arguments of a range function without a final "GMT", and whether it was there.
function pacArgs(args) {
  var a = Array.prototype.slice.call(args);
  var gmt = a.length > 0 && a[a.length - 1] == "GMT";
  if (gmt) a.pop();
  return { values: a, gmt: gmt, now: new Date() };
}

// lo <= v <= hi, or across the end of the cycle where lo > hi (FRI to MON, 22 to 6 o'clock).
function pacInRange(v, lo, hi) { return lo <= hi ? lo <= v && v <= hi : v >= lo || v <= hi; }

function weekdayRange() {
  var a = pacArgs(arguments), d = a.gmt ? a.now.getUTCDay() : a.now.getDay();
  var lo = PAC_DAYS.indexOf(a.values[0]), hi = a.values.length > 1 ? PAC_DAYS.indexOf(a.values[1]) : lo;
  return pacInRange(d, lo, hi);
}

// Days (1-31), month names and years (above 31), in that order of weight; a range of n/2 and n/2 values.
function dateRange() {
  var a = pacArgs(arguments), n = a.values.length, now = a.now;
  var today = { y: a.gmt ? now.getUTCFullYear() : now.getFullYear(), m: a.gmt ? now.getUTCMonth() : now.getMonth(), d: a.gmt ? now.getUTCDate() : now.getDate() };
  function key(values, date) {
    var k = 0;
    for (var i = 0; i < values.length; i++) {
      var v = values[i], month = PAC_MONTHS.indexOf(v);
      if (month >= 0) k += (date ? date.m : month) * 100;
      else if (v > 31) k += (date ? date.y : v) * 10000;
      else k += date ? date.d : v;
    }
    return k;
  }
  if (n == 1) return key(a.values) == key(a.values, today);
  var first = a.values.slice(0, n / 2);
  return pacInRange(key(first, today), key(first), key(a.values.slice(n / 2)));
}

// Hours, hours and minutes, or hours, minutes and seconds: each end given in full to the second.
function timeRange() {
  var a = pacArgs(arguments), v = a.values, now = a.now;
  var h = a.gmt ? now.getUTCHours() : now.getHours();
  var t = h * 3600 + (a.gmt ? now.getUTCMinutes() : now.getMinutes()) * 60 + (a.gmt ? now.getUTCSeconds() : now.getSeconds());
  if (v.length == 1) return h == v[0];
  if (v.length == 2) return pacInRange(t, v[0] * 3600, v[1] * 3600 + 3599);
  if (v.length == 4) return pacInRange(t, v[0] * 3600 + v[1] * 60, v[2] * 3600 + v[3] * 60 + 59);
  return pacInRange(t, v[0] * 3600 + v[1] * 60 + v[2], v[3] * 3600 + v[4] * 60 + v[5]);
}
