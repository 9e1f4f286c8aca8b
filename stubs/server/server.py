#!/usr/bin/env python3
"""Stand-in for the dispatch server (REST API, token endpoint, file store, BOL report, VIN decoding,
reverse geocoding) that the app reaches at dispatch.example and its other host names.

Listens on 127.0.0.1:9443 with TLS. Its self-signed certificate and the Java trust store that
trusts it are made in the state folder at start when missing; the JVM reaches the host names
through stubs/server/hosts (-Djdk.net.hosts.file). Users, employees, vehicle types and loads come
from the data file; what the app sends is kept in memory until the server stops. Activation codes
are "sent" by appending "email code" lines to <state>/activation-codes.txt.

    python3 stubs/server/server.py [--data FILE] [--state DIR] [--port N]
"""
import argparse, json, math, os, re, secrets, ssl, subprocess, tempfile, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HOSTS = ["dispatch.example", "files.example", "fileserver.example", "app.example", "media.example",
         "localhost"]
STORE_PASSWORD = "changeit"
# World manufacturer code -> make, and model by the two VIN characters after it.
VIN_TABLE = {
    "1HG": ("Honda", 1, {"CM": "Accord", "CV": "Accord", "FC": "Civic"}),
    "2HK": ("Honda", 2, {"RW": "CR-V", "RM": "CR-V"}),
    "4T1": ("Toyota", 1, {"B1": "Camry", "G1": "Camry"}),
    "JTD": ("Toyota", 1, {"KN": "Prius", "EP": "Corolla"}),
    "1FT": ("Ford", 3, {"EW": "F-150", "FW": "F-150"}),
    "5YJ": ("Tesla", 1, {"3E": "Model 3", "YG": "Model Y"}),
    "WBA": ("BMW", 1, {"JA": "5 Series", "8E": "3 Series"}),
}
YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789"  # 10th VIN character, years 1980.. and 2010..
STREETS = ["Rustaveli Ave", "Oak St", "Maple Ave", "Harbor Rd", "Mill Ln", "Cedar Blvd", "Lake Dr",
           "Station Sq"]


def make_pdf(lines):
    """A one-page PDF with the lines as text."""
    esc = lambda s: str(s).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    text = ("BT /F1 12 Tf 50 770 Td 16 TL " + " ".join("(%s) '" % esc(l) for l in lines)
            + " ET").encode("latin-1", "replace")
    objs = [b"<</Type/Catalog/Pages 2 0 R>>", b"<</Type/Pages/Kids[3 0 R]/Count 1>>",
            b"<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Resources<</Font<</F1 4 0 R>>>>"
            b"/Contents 5 0 R>>", b"<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
            b"<</Length %d>>stream\n%s\nendstream" % (len(text), text)]
    out, offsets = b"%PDF-1.4\n", []
    for i, obj in enumerate(objs, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n%s\nendobj\n" % (i, obj)
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1)
    out += b"".join(b"%010d 00000 n \n" % o for o in offsets)
    return out + b"trailer\n<</Size %d/Root 1 0 R>>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)


def decode_vin(vin):
    """RealVehicle JSON of a 17-character VIN whose maker the table knows, else None."""
    vin = vin.strip().upper()
    entry = VIN_TABLE.get(vin[:3])
    if len(vin) != 17 or entry is None or vin[9] not in YEAR_CODES:
        return None
    make, type_id, models = entry
    year = 1980 + YEAR_CODES.index(vin[9])
    if year + 30 <= time.gmtime().tm_year + 1:
        year += 30
    vtype = next((t for t in STATE.data["vehicleTypes"] if t["id"] == type_id), None)
    return {"vin": vin, "year": str(year), "make": make, "model": models.get(vin[3:5], "Unknown"),
            "type": vtype}


def address_of(lat, lon):
    """The address text of a point: street by latitude, house number by longitude, grid sector."""
    street = STREETS[int(math.floor(abs(lat) * 100)) % len(STREETS)]
    number = int(math.floor(abs(lon) * 10000)) % 300 + 1
    sector = "%d%s-%d%s" % (abs(math.floor(lat)), "N" if lat >= 0 else "S",
                             abs(math.floor(lon)), "E" if lon >= 0 else "W")
    return "%d %s, sector %s" % (number, street, sector)


class State:
    def __init__(self, data_file, state_dir):
        with open(data_file, encoding="utf-8") as f:
            self.data = json.load(f)
        self.state_dir = state_dir
        self.lock = threading.Lock()
        self.tokens, self.refresh = {}, {}  # token -> user id
        self.codes = {}  # e-mail -> activation code
        self.files = {name: make_pdf(lines) for name, lines in self.data.get("files", {}).items()}
        self.inspections, self.signatures = {}, {}
        self.next_id = 100000

    def new_id(self):
        self.next_id += 1
        return self.next_id

    def user(self, name):
        return next((u for u in self.data["users"] if u["username"] == name), None)

    def employee(self, user_id):
        return next((e for e in self.data["employees"] if e["userId"] == user_id), None)

    def load(self, load_id):
        return next((l for l in self.data["loads"] if l["id"] == load_id), None)

    def load_of(self, info_key, info_id):
        return next((l for l in self.data["loads"] if info_id is not None and l[info_key]["id"] == info_id), None)

    def grant(self, user_id):
        access, refresh = secrets.token_hex(16), secrets.token_hex(16)
        self.tokens[access], self.refresh[refresh] = user_id, user_id
        return {"access_token": access, "refresh_token": refresh, "token_type": "bearer",
                "user_id": user_id}

    def send_code(self, email):
        code = "%06d" % secrets.randbelow(10 ** 6)
        self.codes[email] = code
        with open(os.path.join(self.state_dir, "activation-codes.txt"), "a", encoding="utf-8") as f:
            f.write("%s %s\n" % (email, code))

    def attach_inspection(self, insp):
        """Puts the inspection into the pickup or delivery side of its load, replacing the one of
        the same vehicle."""
        for key, info_key in (("pickupInfoId", "pickupInfo"), ("deliveryInfoId", "deliveryInfo")):
            load = self.load_of(info_key, insp.get(key))
            if load:
                infos = load[info_key].get("inspectionInfos") or []
                infos = [i for i in infos if i.get("registrationVehicleId") != insp.get("registrationVehicleId")]
                load[info_key]["inspectionInfos"] = infos + [insp]


def page(items, page_no, size):
    size = max(size, 1)
    chunk = items[page_no * size:(page_no + 1) * size]
    total_pages = (len(items) + size - 1) // size
    return {"content": chunk, "totalElements": len(items), "totalPages": total_pages, "size": size,
            "number": page_no, "numberOfElements": len(chunk), "first": page_no == 0,
            "last": page_no >= total_pages - 1, "empty": not chunk}


def multipart_files(body, content_type):
    """(filename, bytes) of each part of a multipart/form-data body."""
    boundary = re.search(r'boundary="?([^";]+)"?', content_type).group(1).encode()
    found = []
    for part in body.split(b"--" + boundary)[1:-1]:
        head, _, data = part.partition(b"\r\n\r\n")
        name = re.search(rb'filename="([^"]*)"', head)
        found.append((name.group(1).decode() if name else "file", data[:-2]))
    return found


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    def reply(self, status, body=b"", ctype="application/json"):
        if not isinstance(body, bytes):
            body = json.dumps(body).encode() if ctype == "application/json" else body.encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def body(self):
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_PUT(self):
        self.handle_any("PUT")

    def do_DELETE(self):
        self.handle_any("DELETE")

    def handle_any(self, method):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        body = self.body()
        with STATE.lock:
            try:
                self.route(method, url.path.rstrip("/"), query, body)
            except (KeyError, ValueError, TypeError, AttributeError) as e:
                self.reply(400, {"error": "bad_request", "error_description": repr(e)})

    def route(self, method, path, q, body):
        s = STATE
        # Files and reports, on every host and path prefix the app names.
        if method == "GET" and path.endswith("/file/open/pdf") or method == "GET" and path.endswith("/file"):
            data = s.files.get(q.get("file-name", ""))
            if data is None:
                return self.reply(404, {"error": "not_found"})
            ctype = "application/pdf" if path.endswith("/pdf") or data.startswith(b"%PDF") else \
                "image/jpeg" if data.startswith(b"\xff\xd8") else "application/octet-stream"
            return self.reply(200, data, ctype)
        m = re.fullmatch(r"/dispatch/report/open/bol/load/(\d+)", path)
        if m and method == "GET":
            load = s.load(int(m.group(1)))
            if load is None:
                return self.reply(404, {"error": "not_found"})
            return self.reply(200, make_pdf(bol_lines(load)), "application/pdf")
        if not path.startswith("/dispatch/"):
            return self.reply(404, {"error": "not_found"})
        path = path[len("/dispatch/"):]

        if path == "oauth/token" and method == "POST":
            form = {k: v[0] for k, v in parse_qs(body.decode()).items()}
            if form.get("grant_type") == "password":
                user = s.user(form.get("username"))
                if user and user["password"] == form.get("password") and form.get("client_id") == "dispatcher":
                    return self.reply(200, s.grant(user["userId"]))
                return self.reply(400, {"error": "invalid_grant", "error_description": "Bad credentials"})
            if form.get("grant_type") == "refresh_token" and form.get("refresh_token") in s.refresh:
                return self.reply(200, s.grant(s.refresh.pop(form["refresh_token"])))
            return self.reply(400, {"error": "invalid_grant", "error_description": "Invalid refresh token"})

        js = json.loads(body) if body and self.headers.get("Content-Type", "").startswith("application/json") else None
        if path == "employee/activation-code" and method == "POST":
            s.send_code(q["email"])
            return self.reply(200)
        if path == "employee/registration" and method == "POST":
            email = js["person"]["email"]
            if s.codes.get(email) != js.get("activationCode") or s.user(email):
                return self.reply(409, {"error": "conflict"})
            del s.codes[email]
            user_id = max([u["userId"] for u in s.data["users"]] + [0]) + 1
            s.data["users"].append({"username": email, "password": js["password"], "userId": user_id})
            person = dict(js["person"], id=s.new_id())
            employee = {"id": s.new_id(), "userId": user_id, "signatureFile": None, "person": person}
            s.data["employees"].append(employee)
            return self.reply(200, {"id": employee["id"], "person": person, "occupation": js.get("occupation")})

        # Everything else acts for the user whose access token comes with the request.
        auth = self.headers.get("Authorization", "")
        user_id = s.tokens.get(auth[7:]) if auth.startswith("Bearer ") else None
        if user_id is None:
            return self.reply(401, {"error": "unauthorized"})

        if path == "employee" and method == "DELETE":
            employee = next((e for e in s.data["employees"] if e["id"] == js.get("employeeId")), None)
            if s.codes.get(js["email"]) != js["oneTimeCode"]:
                return self.reply(409, {"error": "conflict"})
            if employee is None:
                return self.reply(404, {"error": "not_found"})
            del s.codes[js["email"]]
            s.data["employees"].remove(employee)
            s.data["users"] = [u for u in s.data["users"] if u["userId"] != employee["userId"]]
            for table in (s.tokens, s.refresh):
                for token in [t for t, u in table.items() if u == employee["userId"]]:
                    del table[token]
            return self.reply(200)
        if path == "employee/signature" and method == "POST":
            employee = s.employee(js["userId"])
            if employee is None:
                return self.reply(404, {"error": "not_found"})
            employee["signatureFile"] = js["fileName"]
            return self.reply(200, js)
        m = re.fullmatch(r"employee/user/(\d+)", path)
        if m and method == "GET":
            employee = s.employee(int(m.group(1)))
            return self.reply(200, employee) if employee else self.reply(404, {"error": "not_found"})
        if path == "location" and method == "GET":
            return self.reply(200, address_of(float(q["latitude"]), float(q["longitude"])),
                              "text/plain; charset=utf-8")
        if path == "vehicle/types" and method == "GET":
            return self.reply(200, s.data["vehicleTypes"])
        m = re.fullmatch(r"vin/(\w+)", path)
        if m and method == "GET":
            vehicle = decode_vin(m.group(1))
            return self.reply(200, vehicle) if vehicle else self.reply(404, {"error": "not_found"})
        if path == "file" and method == "POST":
            name, data = multipart_files(body, self.headers["Content-Type"])[0]
            stored = "%s%s" % (secrets.token_hex(8), os.path.splitext(name)[1])
            s.files[stored] = data
            return self.reply(200, {"path": stored})
        if path == "signature" and method == "POST":
            # A customer's signature completes the pickup (NEW -> PICKED_UP) or the delivery
            # (PICKED_UP -> DELIVERED) of its load.
            js["id"] = s.new_id()
            s.signatures[js["id"]] = js
            for key, info_key, before in (("pickupInfoId", "pickupInfo", 1), ("deliveryInfoId", "deliveryInfo", 2)):
                load = s.load_of(info_key, js.get(key))
                if load:
                    load[info_key]["signature"] = js
                    if load["status"]["id"] == before:
                        load["status"]["id"] = before + 1
            return self.reply(200, js)
        if path == "load" and method == "GET":
            mine = sorted((l for l in s.data["loads"] if l["driverId"] == user_id
                           and l["status"]["id"] == int(q["status-id"])), key=lambda l: l["id"])
            return self.reply(200, page(mine, int(q.get("page", 0)), int(q.get("size", 20))))
        if path == "load" and method == "PUT":
            load = s.load(js["id"])
            if load is None or load["driverId"] != user_id:
                return self.reply(404, {"error": "not_found"})
            load.update(js)
            return self.reply(200, load)
        m = re.fullmatch(r"load/(\d+)", path)
        if m and method == "GET":
            load = s.load(int(m.group(1)))
            return self.reply(200, load) if load else self.reply(404, {"error": "not_found"})
        if path == "comment" and method == "GET":
            load = s.load(int(q["load-id"]))
            comments = (load or {}).get("comments") or []
            return self.reply(200, page(comments, int(q.get("page", 0)), int(q.get("size", 20))))
        if path == "inspection" and method in ("POST", "PUT"):
            if method == "POST" or js.get("id") not in s.inspections:
                js["id"] = s.new_id()
            if js.get("realVehicle") is not None and not js["realVehicle"].get("id"):
                js["realVehicle"]["id"] = s.new_id()
            s.inspections[js["id"]] = js
            s.attach_inspection(js)
            return self.reply(200, js)
        m = re.fullmatch(r"inspection/(\d+)", path)
        if m and method == "GET":
            insp = s.inspections.get(int(m.group(1)))
            if insp is None:
                insp = next((i for l in s.data["loads"] for k in ("pickupInfo", "deliveryInfo")
                             for i in l[k].get("inspectionInfos") or [] if i.get("id") == int(m.group(1))), None)
            return self.reply(200, insp) if insp else self.reply(404, {"error": "not_found"})
        return self.reply(404, {"error": "not_found"})


def bol_lines(load):
    lines = ["BILL OF LADING", "Load %s (%s)" % (load["loadId"], load["internalLoadId"])]
    for title, key in (("Pickup", "pickupInfo"), ("Delivery", "deliveryInfo")):
        info = load[key]
        a = info["address"]
        sig = info.get("signature") or {}
        lines += ["", "%s: %s" % (title, info["businessName"]),
                  "%s, %s %s %s" % (a["streetAddress"], a["city"], a["state"], a["zip"]),
                  "Signed by: %s" % (sig.get("fullName") or "-")]
    lines += ["", "Vehicles:"] + ["%s %s %s  VIN %s" % (v["year"], v["make"], v["model"], v["vin"])
                                  for v in load["vehicles"]]
    return lines


def ensure_certificate(state_dir):
    """Self-signed certificate for the host names, and a PKCS12 trust store holding it."""
    cert, key, store = (os.path.join(state_dir, n) for n in ("cert.pem", "key.pem", "truststore.p12"))
    if not (os.path.exists(cert) and os.path.exists(key) and os.path.exists(store)):
        san = ",".join(["DNS:" + h for h in HOSTS] + ["IP:127.0.0.1"])
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650",
                        "-subj", "/CN=dispatch.example", "-addext", "subjectAltName=" + san,
                        "-keyout", key, "-out", cert], check=True, capture_output=True)
        if os.path.exists(store):
            os.remove(store)
        subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "dispatch", "-file", cert,
                        "-keystore", store, "-storetype", "PKCS12", "-storepass", STORE_PASSWORD],
                       check=True, capture_output=True)
    return cert, key


def main():
    p = argparse.ArgumentParser(description="Stand-in dispatch server")
    p.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    # One state folder for the machine by default, so that every checkout's JVM trusts the one
    # server that holds the port; the tests pass the folder of the trust store their build names.
    p.add_argument("--state", default=os.path.join(tempfile.gettempdir(), "playdispatch-server"))
    p.add_argument("--port", type=int, default=9443)
    args = p.parse_args()
    os.makedirs(args.state, exist_ok=True)
    global STATE
    STATE = State(args.data, args.state)
    cert, key = ensure_certificate(args.state)
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(cert, key)
    ctx.set_alpn_protocols(["http/1.1"])
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    httpd.daemon_threads = True
    httpd.socket = ctx.wrap_socket(httpd.socket, server_side=True, do_handshake_on_connect=False)
    print("dispatch stand-in on https://127.0.0.1:%d (state %s)" % (args.port, args.state), flush=True)
    httpd.serve_forever()


if __name__ == "__main__":
    main()
