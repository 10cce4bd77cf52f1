// Stand-in for the app's backend (not the real server): in-memory users, codes, product list and tracking, Node built-ins only.
'use strict';
const http = require('http');
const zlib = require('zlib');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const { URL } = require('url');

const PORT = Number(process.argv[2] || process.env.PORT || 8686);
const BASE = `http://localhost:${PORT}`;
const API = '/id/jangkauan-dana/v11/';
const PRODUCTS = JSON.parse(fs.readFileSync(path.join(__dirname, 'products.json'), 'utf8'));

// In-memory state
const users = new Map();   // mobile -> {user_id, user_name, user_mobile, user_logo, password}
const codes = new Map();   // "kind:mobile" -> code
const clicks = {};         // pid -> count
const pkgLists = {};       // guid or userId -> [package names]

const ok = (data = null) => ({ code: 200, message: 'success', data });
const fail = (code, message) => ({ code, message, data: null });
const str = (v) => (v === undefined || v === null ? '' : String(v).trim());
const findProduct = (pid) => PRODUCTS.find((p) => p.id === str(pid));
const publicUser = ({ password, ...u }) => u;
const validMobile = (m) => /^\d{5,20}$/.test(m);

function listItem(p) {
  return {
    id: p.id, pid: p.id, productName: p.productName,
    interestRate: p.interestRate, interestRateUnit: p.interestRateUnit, loanDay: p.loanDay,
    priceMax: p.priceMax, priceMin: p.priceMin, priceUnit: p.priceUnit,
    icon: `${BASE}/icons/${p.id}.png`, totalScore: p.totalScore, review: p.review,
    packageName: p.packageName, jump_url: `${BASE}/p/${p.id}.html`,
  };
}

function detail(p) {
  // Example repayment for the maximum amount over one cycle (rate is % per day).
  const amount = Number(p.priceMax), days = Number(p.cycle);
  const interest = Math.round(amount * Number(p.interestRate) / 100 * days);
  const admin = Math.round(amount * Number(p.admin_rate));
  return {
    pid: p.id, product_name: p.productName, price_min: p.priceMin, price_max: p.priceMax,
    icon: `${BASE}/icons/${p.id}.png`, jump_url: `${BASE}/p/${p.id}.html`,
    pass_rate_score: p.pass_rate_score, speed_score: p.speed_score, dunning_score: p.dunning_score,
    total_score: p.totalScore, package_name: p.packageName, apk_status: p.apk_status,
    loan_description: p.description,
    interest_template: {
      loan_amount: String(amount), repay_amount: String(amount + interest + admin),
      interest_amount: String(interest), admin_amount: String(admin),
      interest_admin: String(interest + admin), cycle: p.cycle, max_cycle: p.max_cycle,
    },
  };
}

function sendCode(kind, b) {
  const mobile = str(b.mobile);
  if (!validMobile(mobile)) return fail(400, 'invalid mobile number');
  if (kind === 'register' && users.has(mobile)) return fail(409, 'mobile already registered');
  if (kind === 'forgot_pwd' && !users.has(mobile)) return fail(404, 'mobile not registered');
  const code = String(crypto.randomInt(0, 1000000)).padStart(6, '0');
  codes.set(`${kind}:${mobile}`, code);
  console.log(`code for ${mobile} (${kind}): ${code}`);
  return ok({ mobile });
}

function checkCode(kind, b) {
  const key = `${kind}:${str(b.mobile)}`;
  if (!codes.has(key) || codes.get(key) !== str(b.code)) return 'wrong or expired code';
  if (str(b.password).length < 6) return 'password must be at least 6 characters';
  return null;
}

const handlers = {
  get_guid: () => ok({ guid: crypto.randomUUID() }),
  get_register_code: (b) => sendCode('register', b),
  forgot_pwd_code: (b) => sendCode('forgot_pwd', b),

  register(b) {
    const mobile = str(b.mobile);
    if (users.has(mobile)) return fail(409, 'mobile already registered');
    const err = checkCode('register', b);
    if (err) return fail(400, err);
    codes.delete(`register:${mobile}`);
    const user = {
      user_id: crypto.randomUUID(), user_name: 'User ' + mobile.slice(-4), user_mobile: mobile,
      user_logo: `${BASE}/icons/user.png`, password: str(b.password),
    };
    users.set(mobile, user);
    console.log(`registered ${mobile} as ${user.user_id}`);
    return ok(publicUser(user));
  },

  login(b) {
    const u = users.get(str(b.mobile));
    if (!u || u.password !== str(b.password)) return fail(401, 'wrong mobile or password');
    return ok(publicUser(u));
  },

  forgot_pwd(b) {
    const mobile = str(b.mobile);
    if (!users.has(mobile)) return fail(404, 'mobile not registered');
    const err = checkCode('forgot_pwd', b);
    if (err) return fail(400, err);
    codes.delete(`forgot_pwd:${mobile}`);
    users.get(mobile).password = str(b.password);
    console.log(`password reset for ${mobile}`);
    return ok({ mobile });
  },

  get_list(b) {
    const start = b.start === undefined || b.start === '' ? 0 : Number(b.start);
    const limit = b.limit === undefined || b.limit === '' ? 10 : Number(b.limit);
    if (!Number.isInteger(start) || start < 0 || !Number.isInteger(limit) || limit < 0) {
      return fail(400, 'invalid start or limit');
    }
    let list = PRODUCTS.slice();
    if (b.sort === 'fast_sort') list.sort((x, y) => x.fast_rank - y.fast_rank);
    else if (b.sort === 'new_sort') list.sort((x, y) => y.added.localeCompare(x.added));
    return ok(list.slice(start, start + limit).map(listItem));
  },

  info_detail(b) {
    const p = findProduct(b.pid);
    return p ? ok(detail(p)) : fail(404, 'product not found');
  },

  product_click(b) {
    const p = findProduct(b.pid);
    if (!p) return fail(404, 'product not found');
    clicks[p.id] = (clicks[p.id] || 0) + 1;
    console.log(`click on ${p.id} (${p.productName}): ${clicks[p.id]}`);
    return ok({ pid: p.id, clicks: clicks[p.id] });
  },

  user_pkgs(b) {
    let pkgs = b.pkgs;
    if (typeof pkgs === 'string') {
      try { pkgs = JSON.parse(pkgs); } catch { return fail(400, 'pkgs is not valid JSON'); }
    }
    if (!Array.isArray(pkgs) || !pkgs.every((x) => typeof x === 'string')) {
      return fail(400, 'pkgs must be an array of package names');
    }
    const owner = str(b.guid) || str(b.userId) || 'unknown';
    pkgLists[owner] = pkgs;
    console.log(`stored ${pkgs.length} packages for ${owner}: ${pkgs.join(', ')}`);
    return ok({ count: pkgs.length });
  },
};

// Solid-colour PNG, colour derived from the name.
function png(name, size = 48) {
  const h = crypto.createHash('md5').update(name).digest();
  const chunk = (type, data) => {
    const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
    const td = Buffer.concat([Buffer.from(type, 'ascii'), data]);
    const crc = Buffer.alloc(4); crc.writeUInt32BE(zlib.crc32(td));
    return Buffer.concat([len, td, crc]);
  };
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(size, 0); ihdr.writeUInt32BE(size, 4);
  ihdr[8] = 8; ihdr[9] = 2; // 8-bit RGB
  const row = Buffer.alloc(1 + size * 3);
  for (let x = 0; x < size; x++) row.set([h[0], h[1], h[2]], 1 + x * 3);
  const raw = Buffer.concat(Array(size).fill(row));
  return Buffer.concat([
    Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]),
    chunk('IHDR', ihdr), chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0)),
  ]);
}

const esc = (s) => String(s).replace(/[&<>"]/g, (c) => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' }[c]));
const page = (title, body) => `<!doctype html><html><head><meta charset="utf-8">
<meta name="viewport" content="width=device-width,initial-scale=1"><title>${esc(title)}</title></head>
<body style="font-family:sans-serif;padding:16px">${body}</body></html>`;

function productPage(p) {
  return page(p.productName, `<h1>${esc(p.productName)}</h1>
<p>Limit: ${p.priceUnit} ${esc(p.priceMin)} - ${p.priceUnit} ${esc(p.priceMax)}</p>
<p>Bunga: ${esc(p.interestRate)}${esc(p.interestRateUnit)} / hari, tenor ${esc(p.loanDay)} hari</p>
<p>${esc(p.description)}</p>
<p><a href="market://details?id=${esc(p.packageName)}">Google Play</a></p>
<p><a href="${BASE}/apk/${p.id}.apk">Download APK</a></p>`);
}

function send(res, status, type, body) {
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': Buffer.byteLength(body) });
  res.end(body);
}
const sendJson = (res, obj, status = 200) => send(res, status, 'application/json; charset=utf-8', JSON.stringify(obj));

function handleGet(pathname, res) {
  let m;
  if ((m = pathname.match(/^\/icons\/([\w.-]+)\.png$/))) return send(res, 200, 'image/png', png(m[1]));
  if ((m = pathname.match(/^\/p\/(\w+)\.html$/)) && findProduct(m[1])) {
    return send(res, 200, 'text/html; charset=utf-8', productPage(findProduct(m[1])));
  }
  if ((m = pathname.match(/^\/apk\/(\w+)\.apk$/)) && findProduct(m[1])) {
    return send(res, 200, 'application/vnd.android.package-archive', `stand-in APK for ${m[1]}\n`);
  }
  if (pathname === '/terms.html') {
    return send(res, 200, 'text/html; charset=utf-8', page('Terms & Privacy', `<h1>Terms &amp; Privacy</h1>
<p>This is a stand-in page served by the local test server.</p>
<p>We only use your mobile number to create your account and the list of installed apps to recommend products.</p>`));
  }
  if (pathname === '/debug/state') {
    return sendJson(res, { users: [...users.keys()], clicks, pkgs: pkgLists });
  }
  return send(res, 404, 'text/plain; charset=utf-8', 'not found\n');
}

const server = http.createServer((req, res) => {
  const { pathname } = new URL(req.url, BASE);
  if (req.method === 'GET') return handleGet(pathname, res);
  if (req.method !== 'POST' || !pathname.startsWith(API)) return sendJson(res, fail(404, 'unknown endpoint'), 404);
  const name = pathname.slice(API.length);
  const handler = Object.hasOwn(handlers, name) ? handlers[name] : null;
  if (!handler) return sendJson(res, fail(404, 'unknown endpoint: ' + name), 404);
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    let body;
    try { body = JSON.parse(Buffer.concat(chunks).toString('utf8')); } catch { body = null; }
    if (!body || typeof body !== 'object' || Array.isArray(body)) return sendJson(res, fail(400, 'body must be a JSON object'));
    if (body.sign === undefined || body.timestamp === undefined) return sendJson(res, fail(400, 'missing sign or timestamp'));
    let reply;
    try { reply = handler(body); } catch (e) { console.error(e); reply = fail(500, 'server error'); }
    sendJson(res, reply);
  });
});

server.listen(PORT, '127.0.0.1', () => console.log(`stand-in listening on ${BASE}/`));
